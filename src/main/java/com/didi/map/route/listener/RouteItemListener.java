/*
 * Single-method callback receiving the NavRouteItem that was clicked.
 */
package com.didi.map.route.listener;

import com.didi.navi.outer.navigation.NavRouteItem;

public interface RouteItemListener {
    void onItemClick(NavRouteItem item);
}
