/*
 * Stand-in for the navigation SDK's driver route request (not served by any registry; no route is computed
 * here). Only named by the app's navigation contracts.
 */
package com.didi.navi.outer.json;

public class DriverRouteParamReq {

    public static class TrajectoryPoint {
    }

    public static class TrackPoint {
    }
}
