/*
 * Stand-in for the navigation SDK's Cruise page model (not served by any registry).
 */
package com.didi.nav.sdk.driver.staticorder.cruise;

import com.didi.nav.sdk.NavigationSdk;

public class CruiseModel {
    public CruiseModel(NavigationSdk.Host host) {
    }
}
