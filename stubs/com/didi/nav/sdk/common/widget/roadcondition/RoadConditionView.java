/*
 * Stand-in for the navigation SDK's road condition bar (not served by any registry; no route is computed
 * here). Only named by the app's navigation contracts.
 */
package com.didi.nav.sdk.common.widget.roadcondition;

public class RoadConditionView {
}
