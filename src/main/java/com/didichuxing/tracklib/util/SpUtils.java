package com.didichuxing.tracklib.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The tracker's preferences file.
 */
public final class SpUtils {
    private static final String NAME = "security_tracker";

    private SpUtils() {
    }

    public static SharedPreferences getPreferences(Context context) {
        // One file for all tracker keys; MODE_PRIVATE limits it to this app.
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static SharedPreferences.Editor getEditor(Context context) {
        // A new editor on each call; changes need apply() or commit().
        return getPreferences(context).edit();
    }
}
