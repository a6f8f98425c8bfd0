package com.didi.sdk.business.api;

import android.app.Activity;

/**
 * Facts about the business parts' own pages.
 */
public final class BusinessHelper {

    private static final BusinessHelper INSTANCE = new BusinessHelper();
    private static final String BUSINESS_PACKAGE = "com.didi.sdk.business.";

    private BusinessHelper() {
    }

    public static BusinessHelper getInstance() {
        return INSTANCE;
    }

    /** Whether the activity is one of the business parts' pages (declared in their packages). */
    public boolean isActivityInStack(Activity activity) {
        // A prefix match on the class name, so any subpackage counts. A null activity gives false.
        return activity != null && activity.getClass().getName().startsWith(BUSINESS_PACKAGE);
    }
}
