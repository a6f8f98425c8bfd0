/*
 * Stand-in for the navigation SDK's panel item (not served by any registry; no route is computed
 * here). Only named by the app's navigation contracts.
 */
package com.didi.nav.sdk.common.model;

public class PanelItem {
}
