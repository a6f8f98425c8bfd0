/*
 * Stand-in for the maker's device-info collector SDK (not served by any registry): answers the
 * device model and time zone from the platform.
 */
package com.didichuxing.security.safecollector;

import android.os.Build;

import java.util.TimeZone;

public final class DeviceInfo {

    private DeviceInfo() {
    }

    public static String getModel() {
        return Build.MODEL == null ? "" : Build.MODEL;
    }

    public static String getTimeZone() {
        return TimeZone.getDefault().getID();
    }
}
