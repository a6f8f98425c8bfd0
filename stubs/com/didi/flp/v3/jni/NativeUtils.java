/*
 * Stand-in for the Java side of the native fusion engine's upcalls (the engine's .so is not
 * available): keeps the listener that fused locations are handed to; the JniUtils stand-in
 * calls it.
 */
package com.didi.flp.v3.jni;

import com.didichuxing.bigdata.dp.locsdk.common.DLocation;

public final class NativeUtils {

    public interface FuseLocListener4Native {
        void onFuseLocChanged(DLocation location);
    }

    private static volatile FuseLocListener4Native listener;

    private NativeUtils() {
    }

    public static void setFuseLocNativeListener(FuseLocListener4Native fuseLocListener) {
        listener = fuseLocListener;
    }

    static void onFuseLoc(DLocation location) {
        FuseLocListener4Native current = listener;
        if (current != null) {
            current.onFuseLocChanged(location);
        }
    }
}
