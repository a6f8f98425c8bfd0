/*
 * Stand-in for the navigation engine's clock (not served by any registry): the wall-clock time in
 * milliseconds.
 */
package com.didi.hawaii.utils;

public final class HWSystem {

    private HWSystem() {
    }

    public static long currentTime() {
        return System.currentTimeMillis();
    }
}
