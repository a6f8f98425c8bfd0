/*
 * Stand-in for the maker's location SDK (not served by any registry): the last fix is the
 * platform's last known location, GPS first.
 */
package com.didichuxing.bigdata.dp.locsdk;

import android.content.Context;
import android.location.Location;

import com.didi.sdk.business.api.LocationProvider;

public final class LocationManager {
    private static final LocationManager INSTANCE = new LocationManager();

    private LocationManager() {
    }

    public static LocationManager getInstance(Context context) {
        return INSTANCE;
    }

    public DIDILocation getLastKnownLocation() {
        Location fix = LocationProvider.lastLocation();
        return fix != null ? new DIDILocation(fix.getLatitude(), fix.getLongitude()) : null;
    }
}
