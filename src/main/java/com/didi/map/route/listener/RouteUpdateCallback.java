/*
 * Route update callbacks: two onRouteUpdated overloads, one with a success flag, plus index
 * progress, success, error and loaded notices.
 */
package com.didi.map.route.listener;

import com.didi.navi.outer.navigation.NavRouteItem;

import java.util.ArrayList;

/**
 * 路线更新回调接口
 */
public interface RouteUpdateCallback {

    void onRouteUpdated(ArrayList<NavRouteItem> routeInfo, String name, boolean isSuccess);

    void onRouteUpdated(ArrayList<NavRouteItem> arrayList, String optionName);

    void onRouteProgress(int index);

    void onRouteSuccess();

    void onRouteError();

    void onRouteLoaded();
}
