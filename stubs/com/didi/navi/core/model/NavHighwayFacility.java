/*
 * Stand-in for the navigation SDK's highway facility (not served by any registry; no route is computed
 * here). Only named by the app's navigation contracts.
 */
package com.didi.navi.core.model;

public class NavHighwayFacility {
}
