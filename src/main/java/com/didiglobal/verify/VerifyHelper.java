/*
 * Stores the application context in a static field when init gets a non-null Application; a null
 * argument leaves it unchanged.
 */
package com.didiglobal.verify;

import android.app.Application;
import android.content.Context;

public class VerifyHelper {

    private static Context context;

    public static void init(Application application) {
        if (application != null) {
            context = application.getApplicationContext();
        }
    }

    public VerifyHelper() {}
}
