/*
 * Stand-in for the navigation SDK's traffic camera on the route (not served by any registry; no route is computed
 * here). Only named by the app's navigation contracts.
 */
package com.didi.navi.outer.navigation;

public class CameraInfo {
}
