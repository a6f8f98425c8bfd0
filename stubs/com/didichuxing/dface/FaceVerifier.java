/*
 * Stand-in for the face-verification SDK (camera capture and the face-match service), which no
 * registry serves. There is no camera here: a verification matches nothing and fails, unless the
 * caller's own test has set the outcome the next verification gives with setNextResult. The
 * outcome is delivered on the main thread, as the SDK does after its camera page closes.
 */
package com.didichuxing.dface;

import android.os.Handler;
import android.os.Looper;

public final class FaceVerifier {

    public interface Callback {
        void onResult(boolean matched);
    }

    private static Boolean nextResult;

    private FaceVerifier() {
    }

    public static void setNextResult(Boolean matched) {
        nextResult = matched;
    }

    public static void verify(String driverId, Callback callback) {
        final boolean matched = driverId != null && Boolean.TRUE.equals(nextResult);
        nextResult = null;
        new Handler(Looper.getMainLooper()).post(() -> callback.onResult(matched));
    }
}
