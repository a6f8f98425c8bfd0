/*
 * Stand-in for the event-tracking SDK (not served by any registry). Instead of uploading events it
 * writes each one to the log (tag "Omega"): the package it is reported under, its id, its label
 * and its attributes over the global attributes put before.
 */
package com.didichuxing.omega.sdk.init;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class OmegaSDK {

    private static final String TAG = "Omega";

    private static final Map<String, Object> GLOBAL_ATTRS = Collections.synchronizedMap(new LinkedHashMap<>());
    private static volatile Context context;
    private static volatile String packageName;

    private OmegaSDK() {
    }

    /** Events are reported under the given package name (the context's when null). */
    public static void init(Context appContext, String reportedPackageName) {
        context = appContext.getApplicationContext();
        packageName = reportedPackageName != null ? reportedPackageName : appContext.getPackageName();
    }

    public static void putGlobalAttr(String key, Object value) {
        GLOBAL_ATTRS.put(key, value);
    }

    public static void trackEvent(String eventId, Map<String, ?> attrs) {
        trackEvent(eventId, null, attrs);
    }

    public static void trackEvent(String eventId, String label, Map<String, ?> attrs) {
        Map<String, Object> all;
        synchronized (GLOBAL_ATTRS) {
            all = new LinkedHashMap<>(GLOBAL_ATTRS);
        }
        if (attrs != null) {
            all.putAll(attrs);
        }
        Log.i(TAG, packageName + " " + eventId + (label != null ? " [" + label + "] " : " ") + all);
    }

    /** The active network's type name, "none" without one, "unknown" before init. */
    public static String getNetType() {
        if (context == null) {
            return "unknown";
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager != null ? manager.getActiveNetworkInfo() : null;
        return info != null ? info.getTypeName() : "none";
    }
}
