/*
 * Stand-in for the navigation SDK's CruisePlayOrder page model (not served by any registry): it keeps
 * the host it reads from.
 */
package com.didi.nav.sdk.driver.staticorder.cruiseplay;

import com.didi.nav.sdk.NavigationSdk;

public class CruisePlayOrderModel {
    public final NavigationSdk.Host host;

    public CruisePlayOrderModel(NavigationSdk.Host host) {
        this.host = host;
    }
}
