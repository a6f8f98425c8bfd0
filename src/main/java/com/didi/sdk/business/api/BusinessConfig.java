package com.didi.sdk.business.api;

import android.content.pm.ApplicationInfo;

import com.peltelin.driver.app.AppHolder;

/**
 * How this build of the app runs: a debuggable build, and the order style of its pages.
 */
public final class BusinessConfig {

    private static final BusinessConfig INSTANCE = new BusinessConfig();

    private BusinessConfig() {
    }

    public static BusinessConfig getInstance() {
        return INSTANCE;
    }

    public boolean isDebug() {
        // Debug means the installed app carries FLAG_DEBUGGABLE. Before the application is set,
        // this returns false.
        return AppHolder.getApplication() != null
                && (AppHolder.getApplication().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /** The fun-order style is not part of this app: the pages keep their normal look. */
    public boolean isFunOrderStyle() {
        return false;
    }
}
