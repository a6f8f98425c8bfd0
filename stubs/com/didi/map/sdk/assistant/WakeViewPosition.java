/*
 * Stand-in for the navigation SDK's voice assistant wake button position (not served by any registry; no route is computed
 * here). Only named by the app's navigation contracts.
 */
package com.didi.map.sdk.assistant;

public class WakeViewPosition {
}
