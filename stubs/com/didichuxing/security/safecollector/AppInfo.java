/*
 * Stand-in for the maker's device-info collector SDK: the app's own package name.
 */
package com.didichuxing.security.safecollector;

import android.content.Context;

public final class AppInfo {

    private AppInfo() {
    }

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }
}
