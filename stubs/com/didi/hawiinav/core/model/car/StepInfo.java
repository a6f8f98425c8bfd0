/*
 * Stand-in for the navigation SDK's route step (not served by any registry; no route is computed
 * here). Only named by the app's navigation contracts.
 */
package com.didi.hawiinav.core.model.car;

public class StepInfo {
}
