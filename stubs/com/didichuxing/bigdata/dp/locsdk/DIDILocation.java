/*
 * Stand-in for the navigation SDK's location fix (not served by any registry; no route is computed
 * here). Only named by the app's navigation contracts.
 */
package com.didichuxing.bigdata.dp.locsdk;

public class DIDILocation {
}
