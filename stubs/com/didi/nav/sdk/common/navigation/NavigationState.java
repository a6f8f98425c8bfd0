/*
 * Stand-in for the navigation SDK's navigation state (not served by any registry; no route is computed
 * here). Only named by the app's navigation contracts.
 */
package com.didi.nav.sdk.common.navigation;

public class NavigationState {
}
