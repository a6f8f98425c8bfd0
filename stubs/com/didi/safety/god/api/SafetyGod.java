/*
 * Stand-in for the safety SDK (not served by any registry; its device checks are not rebuilt). It
 * keeps what the app hands in: the context, the sensor snapshot it reads the position from, the
 * server URL, the UI style, the listener and the permission label.
 */
package com.didi.safety.god.api;

import android.content.Context;

import com.didi.safety.god.SafetyGodListener;
import com.didi.safety.god.SensorSnapshot;

public final class SafetyGod {

    private static volatile SensorSnapshot snapshot;
    private static volatile String url;
    private static volatile int style;
    private static volatile SafetyGodListener listener;
    private static volatile String label;

    private SafetyGod() {
    }

    public static void init(Context context, SensorSnapshot sensorSnapshot, String serverUrl, int uiStyle) {
        snapshot = sensorSnapshot;
        url = serverUrl;
        style = uiStyle;
    }

    public static void setListener(SafetyGodListener godListener) {
        listener = godListener;
    }

    public static void setLabel(String text) {
        label = text;
    }

    public static SensorSnapshot getSnapshot() {
        return snapshot;
    }

    public static String getUrl() {
        return url;
    }

    public static int getStyle() {
        return style;
    }

    public static SafetyGodListener getListener() {
        return listener;
    }

    public static String getLabel() {
        return label;
    }
}
