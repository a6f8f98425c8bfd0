/*
 * Stand-in for the navigation SDK's arrival estimate (not served by any registry; no route is computed
 * here). Only named by the app's navigation contracts.
 */
package com.didi.navi.outer.navigation;

public class NavEtaInfo {
}
