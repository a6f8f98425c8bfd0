package com.didi.sdk.business.api;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import com.didi.sdk.tools.utils.ForegroundUtil;
import com.peltelin.driver.app.AppHolder;

/**
 * Facts about the device the app runs on.
 */
public final class DeviceInfoProvider {

    private static final DeviceInfoProvider INSTANCE = new DeviceInfoProvider();

    private DeviceInfoProvider() {
    }

    public static DeviceInfoProvider getInstance() {
        return INSTANCE;
    }

    public String getModel() {
        return Build.MODEL;
    }

    /** True while no screen of the app is in the foreground (or before the app has started). */
    public boolean isBackground() {
        return AppHolder.getApplication() == null
                || !ForegroundUtil.getInstance().isAppForeground(AppHolder.getApplication());
    }

    /** The device's id for this app (Android ID); "" when it cannot be read. */
    public String getIdentifier(Context context) {
        // Since Android 8, ANDROID_ID differs per signing key and user, and a factory reset
        // changes it.
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id != null ? id : "";
    }

    /** The device fingerprint the back end knows this device by: its id for this app. */
    public String getDdfp() {
        // The application must be set, because getIdentifier reads its content resolver.
        return getIdentifier(AppHolder.getApplication());
    }
}
