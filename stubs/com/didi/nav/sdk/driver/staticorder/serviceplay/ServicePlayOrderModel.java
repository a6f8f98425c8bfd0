/*
 * Stand-in for the navigation SDK's ServicePlayOrder page model (not served by any registry).
 */
package com.didi.nav.sdk.driver.staticorder.serviceplay;

import com.didi.nav.sdk.NavigationSdk;

public class ServicePlayOrderModel {
    public ServicePlayOrderModel(NavigationSdk.Host host) {
    }
}
