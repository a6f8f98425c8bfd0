/*
 * Stand-in for the security collector SDK's app facts (not served by any registry): whether the
 * app is a debuggable build, read from its ApplicationInfo.
 */
package com.didichuxing.security.safecollector;

import android.content.Context;
import android.content.pm.ApplicationInfo;

public final class AppSecurityInfo {

    private AppSecurityInfo() {
    }

    public static boolean isDebuggable(Context context) {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
