/*
 * Stand-in for the navigation SDK's ServicePlayOrder page model (not served by any registry): it keeps
 * the host it reads from.
 */
package com.didi.nav.sdk.driver.staticorder.serviceplay;

import com.didi.nav.sdk.NavigationSdk;

public class ServicePlayOrderModel {
    public final NavigationSdk.Host host;

    public ServicePlayOrderModel(NavigationSdk.Host host) {
        this.host = host;
    }
}
