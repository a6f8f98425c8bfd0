/*
 * Stand-in for the navigation SDK's voice assistant settings (not served by any registry; no route is computed
 * here). Only named by the app's navigation contracts.
 */
package com.didi.nav.sdk.common.assistant;

public class AssistantConfig {
}
