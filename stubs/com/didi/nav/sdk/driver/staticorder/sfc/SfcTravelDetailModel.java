/*
 * Stand-in for the navigation SDK's SfcTravelDetail page model (not served by any registry).
 */
package com.didi.nav.sdk.driver.staticorder.sfc;

import com.didi.nav.sdk.NavigationSdk;

public class SfcTravelDetailModel {
    public SfcTravelDetailModel(NavigationSdk.Host host) {
    }
}
