/*
 * Stand-in for the navigation SDK's Cruise page model (not served by any registry): it keeps
 * the host it reads from.
 */
package com.didi.nav.sdk.driver.staticorder.cruise;

import com.didi.nav.sdk.NavigationSdk;

public class CruiseModel {
    public final NavigationSdk.Host host;

    public CruiseModel(NavigationSdk.Host host) {
        this.host = host;
    }
}
