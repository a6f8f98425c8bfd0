/*
 * Stand-in for the navigation SDK's CruisePlayOrder page model (not served by any registry).
 */
package com.didi.nav.sdk.driver.staticorder.cruiseplay;

import com.didi.nav.sdk.NavigationSdk;

public class CruisePlayOrderModel {
    public CruisePlayOrderModel(NavigationSdk.Host host) {
    }
}
