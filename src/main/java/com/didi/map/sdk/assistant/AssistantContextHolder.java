/*
 * Process-wide holder for the application Context; getContext returns null until init has run.
 */
package com.didi.map.sdk.assistant;

import android.content.Context;

public class AssistantContextHolder {
    private static volatile Context appContext;

    public static Context getContext() {
        return appContext;
    }

    public static void init(Context ctx) {
        if (ctx != null) {
            // Only the application context is kept, so a passed Activity is not held. A null
            // argument leaves any earlier value in place.
            appContext = ctx.getApplicationContext();
        }

    }
}
