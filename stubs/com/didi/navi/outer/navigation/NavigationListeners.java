/*
 * Stand-in for the navigation SDK's navigation listener types (not served by any registry; no route is computed
 * here). Only named by the app's navigation contracts.
 */
package com.didi.navi.outer.navigation;

public class NavigationListeners {

    public interface IndexCallback {
    }

    public interface PoiUpdateCallback {
    }

    public interface StatusListener {
    }

    public static class RouteInfo {
    }
}
