/*
 * Stand-in for the navigation SDK's PickUpArrived page model (not served by any registry).
 */
package com.didi.nav.sdk.driver.navigation.arrive;

import com.didi.nav.sdk.NavigationSdk;

public class PickUpArrivedModel {
    public PickUpArrivedModel(NavigationSdk.Host host) {
    }
}
