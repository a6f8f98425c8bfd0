/*
 * Stand-in for the navigation SDK's route search (not served by any registry; no route is computed
 * here). Only named by the app's navigation contracts.
 */
package com.didi.nav.sdk.common.navigation;

public class RouteSearch {

    /** Told of a route search's result. */
    public interface Callback {
    }
}
