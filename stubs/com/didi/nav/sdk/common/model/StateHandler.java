/*
 * Stand-in for the navigation SDK's panel state handler (not served by any registry; no route is computed
 * here). Only named by the app's navigation contracts.
 */
package com.didi.nav.sdk.common.model;

public interface StateHandler {
}
