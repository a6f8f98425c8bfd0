/*
 * Stand-in for the navigation SDK's PickUpArrived page model (not served by any registry): it keeps
 * the host it reads from.
 */
package com.didi.nav.sdk.driver.navigation.arrive;

import com.didi.nav.sdk.NavigationSdk;

public class PickUpArrivedModel {
    public final NavigationSdk.Host host;

    public PickUpArrivedModel(NavigationSdk.Host host) {
        this.host = host;
    }
}
