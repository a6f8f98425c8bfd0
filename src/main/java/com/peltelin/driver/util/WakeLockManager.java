/*
 * Keeps the screen awake and lifts the lock screen on behalf of several callers. A lazily created
 * singleton owns one bright, screen-waking PowerManager wake lock; callers acquire and release it
 * with their own bit flag, and it is let go only once every bit in wakeFlags is cleared.
 * Separately, disableKeyguardIfScreenOff disables the keyguard while the screen is off and
 * registers lifecycle callbacks, and the next activity resume in the application re-enables it and
 * unregisters them.
 */
package com.peltelin.driver.util;

import android.app.Activity;
import android.app.Application;
import android.app.KeyguardManager;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;

import com.didi.sdk.business.api.BusinessLogger;
import com.peltelin.driver.app.AppHolder;

public final class WakeLockManager {

    /**
     * Each flag is a distinct power of two, so each caller owns one bit of wakeFlags and flags can
     * be combined with OR.
     */
    public static final int WAKE_FLAG_1 = 1;
    public static final int WAKE_FLAG_2 = 2;
    public static final int WAKE_FLAG_4 = 4;
    public static final int WAKE_FLAG_8 = 8;
    public static final int WAKE_FLAG_16 = 16;

    /**
     * All bits set, so masking wakeFlags with it tests whether any flag at all remains.
     */
    private static final int NO_FLAGS = -1;

    private static WakeLockManager instance;

    /**
     * Callbacks that re-enable the keyguard once one of our activities is resumed.
     */
    private final Application.ActivityLifecycleCallbacks activityCallbacks = new KeyguardActivityCallbacks();

    /**
     * Wake lock that wakes the screen up and keeps it bright.
     */
    private final PowerManager.WakeLock wakeLock;
    /**
     * Bit set of callers that currently want the wake lock held; acquireWakeLock sets bits and
     * releaseWakeLock clears them.
     */
    private int wakeFlags = 0;
    /**
     * Keyguard lock held while the keyguard is disabled.
     */
    private KeyguardManager.KeyguardLock keyguardLock;

    private WakeLockManager() {
        PowerManager powerManager = (PowerManager) AppHolder.getApplication().getSystemService(Context.POWER_SERVICE);
        // ACQUIRE_CAUSES_WAKEUP turns the screen on at acquire, and ON_AFTER_RELEASE keeps it on
        // for a while after release.
        wakeLock = powerManager.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK
                | PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.ON_AFTER_RELEASE, "WakeLock");
    }

    public static synchronized WakeLockManager getInstance() {
        if (instance == null) {
            instance = new WakeLockManager();
        }
        return instance;
    }

    public void disableKeyguardIfScreenOff() {
        // Disable the keyguard if screen is off.
        if (isScreenOn2()) {
            return;
        }
        disableKeyguard();
    }

    /**
     * 初始化唤醒屏幕
     *
     * @param type
     */
    public void acquireWakeLock(int type) {
        BusinessLogger.getInstance().log("WakeLock.acquire()" + type);
        BusinessLogger.getInstance().logToFile("WakeLock.acquire()" + type);

        // Wake locks are reference counted by default, so the held lock is released before
        // acquiring again to keep the count at one; a single release later then frees it.
        if (wakeLock.isHeld()) {
            wakeLock.release();
            BusinessLogger.getInstance().log("WakeLock.release.acquire");
            BusinessLogger.getInstance().logToFile("WakeLock.release.acquire");
        }

        wakeFlags |= type;
        wakeLock.acquire();

        BusinessLogger.getInstance().log("WakeLock.acquire()");
        BusinessLogger.getInstance().logToFile("WakeLock.acquire()");
        BusinessLogger.getInstance().log("acquireWakeLock WakeLock.mFlags" + wakeFlags);
        BusinessLogger.getInstance().logToFile("acquireWakeLock WakeLock.mFlags" + wakeFlags);
    }

    /**
     * 释放唤醒屏幕
     *
     * @param type
     */
    public void releaseWakeLock(int type) {
        BusinessLogger.getInstance().log("WakeLock.release()" + type);
        // Example: acquire(1) then acquire(4) leaves flags at 5; release(1) gives 4 and the lock
        // stays held, and only release(4), reaching 0, releases it.
        wakeFlags &= ~type;
        if ((wakeFlags & NO_FLAGS) == 0) {
            if (wakeLock.isHeld()) {
                wakeLock.release();
                BusinessLogger.getInstance().log("WakeLock.release()");
                BusinessLogger.getInstance().logToFile("WakeLock.release()");
            }
        }

        BusinessLogger.getInstance().log("releaseWakeLock WakeLock.mFlags" + wakeFlags);
        BusinessLogger.getInstance().logToFile("releaseWakeLock WakeLock.mFlags" + wakeFlags);
    }

    public boolean isScreenOn2() {
        PowerManager pm = (PowerManager) AppHolder.getApplication().getSystemService(Context.POWER_SERVICE);
        return pm.isScreenOn();
    }

    /**
     * Disables the Keyguard.
     */
    private void disableKeyguard() {
        // A non-null lock means the keyguard is already disabled and callbacks registered, so a
        // second call does nothing and never registers twice.
        if (keyguardLock != null) {
            return;
        }

        final KeyguardManager keyguardManager = (KeyguardManager) AppHolder.getApplication().getSystemService(Context.KEYGUARD_SERVICE);
        if (keyguardManager == null) {
            return;
        }

        // Create the tag.
        final String tag;
        // Only the lock's tag depends on the manufacturer prefix; the disabling itself is the same
        // on every device.
        if (Build.MANUFACTURER.toLowerCase().startsWith("moto")
                || Build.MANUFACTURER.toLowerCase().startsWith("samsung")) {
            tag = "Charge";
        } else {
            tag = "Tag For Debug";
        }

        // Callbacks are registered before disabling so the next resumed activity restores the
        // keyguard.
        AppHolder.getApplication().registerActivityLifecycleCallbacks(activityCallbacks);
        // Disable the keyguard.
        keyguardLock = keyguardManager.newKeyguardLock(tag);
        keyguardLock.disableKeyguard();
    }

    /**
     * Re-enables the Keyguard.
     */

    private void reenableKeyguard() {
        if (keyguardLock != null) {
            // Unregister our lifecycle callbacks.
            AppHolder.getApplication().unregisterActivityLifecycleCallbacks(activityCallbacks);
            // Unlock screen.
            keyguardLock.reenableKeyguard();
            keyguardLock = null;
        }
    }

    /**
     * Callbacks that re-enable the keyguard when one of our activities is resumed.
     */
    private static class KeyguardActivityCallbacks implements Application.ActivityLifecycleCallbacks {


        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

        }

        @Override
        public void onActivityStarted(Activity activity) {

        }

        /**
         * Registered on the application, so a resume of any of its activities re-enables the
         * keyguard; the static nested class reaches the manager through getInstance.
         */
        @Override
        public void onActivityResumed(Activity activity) {
            // Re-enable the keyguard once one of our activities is resumed.
            WakeLockManager.getInstance().reenableKeyguard();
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
    }

}
