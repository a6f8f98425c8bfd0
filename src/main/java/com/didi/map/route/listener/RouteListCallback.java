/*
 * Callback pair: a new route item list with its option name, or a clear.
 */
package com.didi.map.route.listener;

import com.didi.navi.outer.navigation.NavRouteItem;

import java.util.ArrayList;

public interface RouteListCallback {
    void onListUpdated(ArrayList<NavRouteItem> arrayList, String optionName);

    void onListCleared();
}
