/*
 * Stand-in for the navigation SDK's dynamic route listener (not served by any registry; no route is computed
 * here). Only named by the app's navigation contracts.
 */
package com.didi.navi.outer.navigation;

public interface DynamicRouteListener {

    /** Texts of a proposed route change. */
    class TextParam {
    }
}
