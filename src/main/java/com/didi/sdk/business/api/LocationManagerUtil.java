package com.didi.sdk.business.api;

import android.content.Context;
import android.location.LocationManager;

import com.peltelin.driver.app.AppHolder;

/**
 * The device's location switch.
 */
public final class LocationManagerUtil {

    private static final LocationManagerUtil INSTANCE = new LocationManagerUtil();

    private LocationManagerUtil() {
    }

    public static LocationManagerUtil getInstance() {
        return INSTANCE;
    }

    /** 1 when the device's location is switched on, 0 when off. */
    public int getLocationSwitchState() {
        LocationManager manager = (LocationManager) AppHolder.getApplication().getSystemService(Context.LOCATION_SERVICE);
        return manager != null && manager.isLocationEnabled() ? 1 : 0;
    }
}
