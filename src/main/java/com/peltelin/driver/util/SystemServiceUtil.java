package com.peltelin.driver.util;

import android.content.Context;

/**
 * Looks up an Android system service by name; a null context, an unknown name or a failing lookup
 * gives null, so callers only need a null check.
 */
public final class SystemServiceUtil {

    /**
     * Static helpers only; never instantiated.
     */
    private SystemServiceUtil() {

    }

    public static Object getSystemService(Context context, String name) {
        if (context == null || name == null) {
            return null;
        }
        try {
            return context.getSystemService(name);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
