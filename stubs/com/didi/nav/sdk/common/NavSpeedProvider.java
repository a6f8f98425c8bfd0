/*
 * Stand-in for the navigation SDK's speed provider, which no registry serves: the current speed
 * is the speed of the device's last location fix (GPS first), in km/h; 0 without a fix.
 */
package com.didi.nav.sdk.common;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.peltelin.driver.app.AppHolder;

public final class NavSpeedProvider {

    private static final NavSpeedProvider INSTANCE = new NavSpeedProvider();

    private NavSpeedProvider() {
    }

    public static NavSpeedProvider getInstance() {
        return INSTANCE;
    }

    public float getCurrentSpeed() {
        LocationManager manager = (LocationManager) AppHolder.getApplication().getSystemService(Context.LOCATION_SERVICE);
        try {
            Location fix = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (fix == null) {
                fix = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            }
            return fix != null && fix.hasSpeed() ? fix.getSpeed() * 3.6f : 0f;
        } catch (SecurityException e) {
            return 0f;
        }
    }
}
