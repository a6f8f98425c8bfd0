/*
 * Stand-in for the navigation SDK's SfcTravelDetail page model (not served by any registry): it keeps
 * the host it reads from.
 */
package com.didi.nav.sdk.driver.staticorder.sfc;

import com.didi.nav.sdk.NavigationSdk;

public class SfcTravelDetailModel {
    public final NavigationSdk.Host host;

    public SfcTravelDetailModel(NavigationSdk.Host host) {
        this.host = host;
    }
}
