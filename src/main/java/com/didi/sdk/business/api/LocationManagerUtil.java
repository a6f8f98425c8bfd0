package com.didi.sdk.business.api;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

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
        // A missing location service counts as off.
        return manager != null && manager.isLocationEnabled() ? 1 : 0;
    }

    /** The switch with its providers: off, GPS only, network only, or on (both). */
    @ToggleStateDef.ToggleState
    public int getToggleState() {
        LocationManager manager = (LocationManager) AppHolder.getApplication().getSystemService(Context.LOCATION_SERVICE);
        if (manager == null || !manager.isLocationEnabled()) {
            return ToggleStateDef.OFF;
        }
        boolean gps = manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean network = manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        // Example: GPS on and network off gives GPS_ONLY. Both on, or both off while location is
        // on, gives ON.
        return gps && !network ? ToggleStateDef.GPS_ONLY : network && !gps ? ToggleStateDef.NETWORK_ONLY : ToggleStateDef.ON;
    }

    /** Opens the system's location switch page; {@code onFail} runs when the device has none. */
    public void checkSwitch(Activity activity, Runnable onFail) {
        // Only a device without a location settings page takes the onFail path; other exceptions
        // reach the caller.
        try {
            activity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
        } catch (ActivityNotFoundException e) {
            onFail.run();
        }
    }
}
