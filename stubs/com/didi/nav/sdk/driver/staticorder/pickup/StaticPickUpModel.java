/*
 * Stand-in for the navigation SDK's StaticPickUp page model (not served by any registry): it keeps
 * the host it reads from.
 */
package com.didi.nav.sdk.driver.staticorder.pickup;

import com.didi.nav.sdk.NavigationSdk;

public class StaticPickUpModel {
    public final NavigationSdk.Host host;

    public StaticPickUpModel(NavigationSdk.Host host) {
        this.host = host;
    }
}
