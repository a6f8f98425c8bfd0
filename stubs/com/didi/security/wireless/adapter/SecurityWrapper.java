/*
 * Stand-in for the device-risk security SDK (not served by any registry). Here it keeps the mode
 * and callback it was started with and writes each reported event, with the driver's uid from the
 * callback, to the log under the tag "SecuritySDK"; events before init are dropped. It adds no
 * secure parameters to addresses.
 */
package com.didi.security.wireless.adapter;

import android.app.Application;
import android.util.Log;
import android.view.MotionEvent;

public final class SecurityWrapper {

    public enum uMode { COM, UNCOM }

    private static final String TAG = "SecuritySDK";
    private static uMode mode;
    private static SecurityCallback callback;

    private SecurityWrapper() {
    }

    public static void init(Application application, uMode m) {
        mode = m;
    }

    public static void setCallback(Application application, SecurityCallback c) {
        callback = c;
        c.onInit(0);
    }

    public static void reportEvent(String event, String value) {
        log(event + " " + value);
    }

    public static void stop() {
        log("stop");
        mode = null;
    }

    public static void reportCustomEvent(String msg) {
        log("custom " + msg);
    }

    public static void reportTouchEvent(MotionEvent event) {
        log("touch " + event.getActionMasked());
    }

    public static String getSecureParam(String url) {
        return "";
    }

    private static void log(String text) {
        if (mode == null) {
            Log.w(TAG, "not started, dropped: " + text);
        } else {
            Log.i(TAG, mode + " uid=" + (callback != null ? callback.getUid() : null) + " " + text);
        }
    }
}
