/*
 * Stand-in for the navigation SDK's StaticPickUp page model (not served by any registry).
 */
package com.didi.nav.sdk.driver.staticorder.pickup;

import com.didi.nav.sdk.NavigationSdk;

public class StaticPickUpModel {
    public StaticPickUpModel(NavigationSdk.Host host) {
    }
}
