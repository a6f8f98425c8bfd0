package com.peltelin.driver.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Holds the Application and the activity on top, both set by {@link DriverApplication} at start;
 * every app-context and top-activity reader of the tree asks here.
 */
public final class AppHolder {

    private static Application application;
    private static Activity topActivity;

    private AppHolder() {
    }

    /**
     * Called from DriverApplication.attachBaseContext, before onCreate, so the Application is set
     * for every later reader.
     */
    static void init(Application app) {
        application = app;
        // Registers a tracker on each call, so init must run only once.
        app.registerActivityLifecycleCallbacks(new TopActivityTracker());
    }

    public static Application getApplication() {
        return application;
    }

    /**
     * The resumed activity, or the last one resumed while it is still alive; null when none is.
     */
    public static Activity getTopActivity() {
        return topActivity;
    }

    private static final class TopActivityTracker implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            // Also set on create, so a starting activity counts as top before it resumes.
            topActivity = activity;
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
            topActivity = activity;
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
            // Cleared only if the destroyed activity is still the top one, so destroying a
            // background activity keeps the current top.
            if (topActivity == activity) {
                topActivity = null;
            }
        }
    }
}
