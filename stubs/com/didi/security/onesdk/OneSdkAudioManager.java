/*
 * Stand-in for the security SDK's own recorder (not served by any registry): whether it is
 * recording, and the callbacks to run once it stops. Nothing records here unless setRecording says
 * so; each stop runs the callbacks queued until then, once.
 */
package com.didi.security.onesdk;

import java.util.ArrayList;
import java.util.List;

public final class OneSdkAudioManager {

    private static final List<Runnable> FINISH_CALLBACKS = new ArrayList<>();
    private static volatile boolean recording;

    private OneSdkAudioManager() {
    }

    public static boolean isRecording() {
        return recording;
    }

    public static void addFinishCallback(kotlin.jvm.functions.Function0<kotlin.Unit> callback) {
        synchronized (FINISH_CALLBACKS) {
            FINISH_CALLBACKS.add(callback::invoke);
        }
    }

    public static void setRecording(boolean isRecording) {
        recording = isRecording;
        if (isRecording) {
            return;
        }
        List<Runnable> callbacks;
        synchronized (FINISH_CALLBACKS) {
            callbacks = new ArrayList<>(FINISH_CALLBACKS);
            FINISH_CALLBACKS.clear();
        }
        for (Runnable callback : callbacks) {
            callback.run();
        }
    }
}
