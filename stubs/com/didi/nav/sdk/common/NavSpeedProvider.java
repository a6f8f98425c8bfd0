/*
 * Stand-in for the navigation SDK's speed provider, which no registry serves: the current speed
 * is the speed of the device's last location fix (GPS first), in km/h; 0 without a fix.
 */
package com.didi.nav.sdk.common;

import android.location.Location;

import com.didi.sdk.business.api.LocationProvider;

public final class NavSpeedProvider {

    private static final NavSpeedProvider INSTANCE = new NavSpeedProvider();

    private NavSpeedProvider() {
    }

    public static NavSpeedProvider getInstance() {
        return INSTANCE;
    }

    public float getCurrentSpeed() {
        Location fix = LocationProvider.lastLocation();
        return fix != null && fix.hasSpeed() ? fix.getSpeed() * 3.6f : 0f;
    }
}
