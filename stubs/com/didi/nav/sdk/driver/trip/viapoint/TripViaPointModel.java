/*
 * Stand-in for the navigation SDK's TripViaPoint page model (not served by any registry).
 */
package com.didi.nav.sdk.driver.trip.viapoint;

import com.didi.nav.sdk.NavigationSdk;

public class TripViaPointModel {
    public TripViaPointModel(NavigationSdk.Host host) {
    }
}
