/*
 * Stand-in for the navigation SDK's navigation adapter (not served by any registry; no route is computed
 * here). Only named by the app's navigation contracts.
 */
package com.didi.nav.sdk.common;

public class NavigationAdapter {

    public enum ViewMode {
        FULL,
        LIGHT
    }

    public enum SearchNavigationRouteScene {
        DEFAULT
    }
}
