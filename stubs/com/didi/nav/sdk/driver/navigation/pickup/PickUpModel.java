/*
 * Stand-in for the navigation SDK's PickUp page model (not served by any registry).
 */
package com.didi.nav.sdk.driver.navigation.pickup;

import com.didi.nav.sdk.NavigationSdk;

public class PickUpModel {
    public PickUpModel(NavigationSdk.Host host) {
    }
}
