/*
 * Stand-in for the navigation SDK's missed voice prompts (not served by any registry; no route is computed
 * here). Only named by the app's navigation contracts.
 */
package com.didi.navi.core.model;

public class NavLostVoicesInfo {
}
