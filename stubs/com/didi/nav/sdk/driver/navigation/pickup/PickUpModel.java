/*
 * Stand-in for the navigation SDK's PickUp page model (not served by any registry): it keeps
 * the host it reads from.
 */
package com.didi.nav.sdk.driver.navigation.pickup;

import com.didi.nav.sdk.NavigationSdk;

public class PickUpModel {
    public final NavigationSdk.Host host;

    public PickUpModel(NavigationSdk.Host host) {
        this.host = host;
    }
}
