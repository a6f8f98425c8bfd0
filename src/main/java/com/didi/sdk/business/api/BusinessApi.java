package com.didi.sdk.business.api;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.peltelin.driver.app.AppHolder;

import java.util.TimeZone;

/**
 * The app-wide facts that business pages read: the activity on top and the time zone.
 */
public final class BusinessApi {

    private static final BusinessApi INSTANCE = new BusinessApi();

    /** A banner that a business page shows. */
    public static class Banner {
    }

    private BusinessApi() {
    }

    public static BusinessApi getInstance() {
        return INSTANCE;
    }

    public FragmentActivity topActivity() {
        Activity activity = AppHolder.getTopActivity();
        // Null when nothing is on top or when the top activity is not a FragmentActivity.
        return activity instanceof FragmentActivity ? (FragmentActivity) activity : null;
    }

    /** The device's time zone id, e.g. "Asia/Shanghai". */
    public String getTimeZone() {
        return TimeZone.getDefault().getID();
    }
}
