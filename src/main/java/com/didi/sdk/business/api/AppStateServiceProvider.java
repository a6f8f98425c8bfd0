package com.didi.sdk.business.api;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Tells its listeners when the app comes to the foreground (ACTIVE: an activity is started) and
 * when it leaves it (INACTIVE: none is).
 */
public final class AppStateServiceProvider implements Application.ActivityLifecycleCallbacks {

    public static final int INACTIVE = 0;
    public static final int ACTIVE = 1;

    public interface ForegroundStateChangeListener {
        void onForegroundStateChanged(int state);
    }

    private static final AppStateServiceProvider INSTANCE = new AppStateServiceProvider();

    /**
     * Copy-on-write lets a listener add another listener during notify without a
     * ConcurrentModificationException.
     */
    private final CopyOnWriteArrayList<ForegroundStateChangeListener> listeners = new CopyOnWriteArrayList<>();
    /**
     * The number of activities started and not yet stopped. Lifecycle callbacks arrive on the main
     * thread, which is the only thread that changes it.
     */
    private int started;

    private AppStateServiceProvider() {
    }

    public static AppStateServiceProvider getInstance() {
        return INSTANCE;
    }

    /** Follows the activities of the app (once per process: the start begins with no listener). */
    public AppStateServiceProvider init(Application app) {
        // This drops listeners added before init. Calling it twice registers the callbacks twice,
        // which counts each start twice.
        listeners.clear();
        started = 0;
        app.registerActivityLifecycleCallbacks(this);
        return this;
    }

    public void addForegroundStateChangeListener(ForegroundStateChangeListener listener) {
        listeners.addIfAbsent(listener);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Only the step from 0 to 1 means foreground. When the app moves from one activity to
        // another, the new one starts before the old one stops, so the count stays above 0.
        if (started++ == 0) {
            notify(ACTIVE);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // The guard ignores stops of activities started before init, so the count never goes below
        // 0.
        if (started > 0 && --started == 0) {
            notify(INACTIVE);
        }
    }

    private void notify(int state) {
        for (ForegroundStateChangeListener listener : listeners) {
            listener.onForegroundStateChanged(state);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
