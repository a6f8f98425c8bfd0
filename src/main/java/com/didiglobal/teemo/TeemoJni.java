/*
 * Wraps the native teemo_android library, which is loaded once when the class initializes. A load
 * failure, or an init call that throws or returns non-zero, turns the shared enabled flag off.
 * After that, initialize does nothing and getIpStack returns 1, so initialize should run before
 * getIpStack. callback sends type 0 messages to the debug log and always returns null.
 */
package com.didiglobal.teemo;

import android.content.Context;

import com.didi.sdk.business.api.BusinessLogger;

class TeemoJni {
    private static final String TAG = "TeemoJni";

    /**
     * Static, so one failure disables every instance.
     */
    private static boolean enabled = true;

    static {
        try {
            System.loadLibrary("teemo_android");
        } catch (Throwable e) {
            enabled = false;
            BusinessLogger.getInstance().error(TAG, "load so error", e);
        }
    }
    void initialize(Context context) {
        if (!enabled) {
            return;
        }
        int ret = -1;
        try {
            ret = init(context);
        } catch (Throwable e) {
            BusinessLogger.getInstance().error(TAG, "init error", e);
        }
        // Any non-zero result, including the -1 that is kept when init throws, disables native
        // calls.
        if (ret != 0) {
            enabled = false;
        }
    }

    int getIpStack(){
        if (!enabled) {
            // 1 is the fallback whenever native detection is unavailable or throws.
            return 1;
        }
        try {
            return localIPStackDetect();
        } catch (Throwable e) {
            BusinessLogger.getInstance().error(TAG, "get ip stack error", e);
            return 1;
        }
    }

    /**
     * Catches every Throwable and returns null, so no exception reaches the caller.
     */
    public Object callback(int type, int id, String message, byte[] data) {
        try {
            System.out.println("jdoe:::" + " callback " + message);
            return handleCallback(type, id, message, data);
        }catch (Throwable ignored) {

        }
        return null;
    }

    private Object handleCallback(int type, int id, String message, byte[] data) {
        // Type 1 and unknown types are ignored.
        switch (type) {
            case 0 :
                BusinessLogger.getInstance().debug(message);
                break;
            case 1:
                break;
        }
        return null;
    }

    public native int init(Context context);

    public native int localIPStackDetect();
}
