/*
 * Stand-in for the navigation SDK's voice assistant wake scene (not served by any registry; no route is computed
 * here). Only named by the app's navigation contracts.
 */
package com.didi.map.sdk.assistant.ui;

public class WakeScene {
}
