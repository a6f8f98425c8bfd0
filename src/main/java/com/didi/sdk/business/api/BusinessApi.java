package com.didi.sdk.business.api;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.peltelin.driver.app.AppHolder;

/**
 * The app's current state that business pages ask for.
 */
public final class BusinessApi {

    private static final BusinessApi INSTANCE = new BusinessApi();

    private BusinessApi() {
    }

    public static BusinessApi getInstance() {
        return INSTANCE;
    }

    public FragmentActivity topActivity() {
        Activity activity = AppHolder.getTopActivity();
        return activity instanceof FragmentActivity ? (FragmentActivity) activity : null;
    }
}
