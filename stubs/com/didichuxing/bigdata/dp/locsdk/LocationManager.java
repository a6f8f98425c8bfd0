/*
 * Stand-in for the maker's location SDK (not served by any registry): the last fix is the
 * platform's last known location, GPS first.
 */
package com.didichuxing.bigdata.dp.locsdk;

import android.content.Context;
import android.location.Location;

public final class LocationManager {
    private static volatile LocationManager instance;

    private final Context context;

    private LocationManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static LocationManager getInstance(Context context) {
        if (instance == null) {
            synchronized (LocationManager.class) {
                if (instance == null) {
                    instance = new LocationManager(context);
                }
            }
        }
        return instance;
    }

    public DIDILocation getLastKnownLocation() {
        android.location.LocationManager manager =
                (android.location.LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        try {
            Location gps = manager.getLastKnownLocation(android.location.LocationManager.GPS_PROVIDER);
            Location fix = gps != null ? gps : manager.getLastKnownLocation(android.location.LocationManager.NETWORK_PROVIDER);
            return fix != null ? new DIDILocation(fix.getLatitude(), fix.getLongitude()) : null;
        } catch (SecurityException e) {
            return null;
        }
    }
}
