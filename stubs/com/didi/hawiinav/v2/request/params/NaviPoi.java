/*
 * Stand-in for the navigation SDK's route request end point (not served by any registry; no route is computed
 * here). Only named by the app's navigation contracts.
 */
package com.didi.hawiinav.v2.request.params;

public class NaviPoi {
}
