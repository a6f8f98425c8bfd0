/*
 * Stand-in for the UI-event tracking SDK (not served by any registry). Once initialised it follows
 * the app's activities and, instead of uploading, writes each page shown to the log (tag "Prism")
 * with the package name and tracking host it was given.
 */
package com.xiaojuchefu.prism.tool;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

public final class Prism {

    private static final String TAG = "Prism";

    private static volatile String packageName;
    private static volatile String omegaHost;

    private Prism() {
    }

    public static void setPackageName(String name) {
        packageName = name;
    }

    public static void setOmegaHost(String host) {
        omegaHost = host;
    }

    public static void init(Application app) {
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityResumed(Activity activity) {
                Log.i(TAG, packageName + " -> " + omegaHost + ": page " + activity.getClass().getSimpleName());
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
        Log.i(TAG, "init " + packageName + " -> " + omegaHost);
    }
}
