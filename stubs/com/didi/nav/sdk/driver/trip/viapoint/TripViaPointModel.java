/*
 * Stand-in for the navigation SDK's TripViaPoint page model (not served by any registry): it keeps
 * the host it reads from.
 */
package com.didi.nav.sdk.driver.trip.viapoint;

import com.didi.nav.sdk.NavigationSdk;

public class TripViaPointModel {
    public final NavigationSdk.Host host;

    public TripViaPointModel(NavigationSdk.Host host) {
        this.host = host;
    }
}
