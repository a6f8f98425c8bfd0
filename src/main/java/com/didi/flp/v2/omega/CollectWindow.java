/*
 * Holds static shared state for a fifteen-minute collection window (900000 ms): a start time, an
 * enabled flag and four counters. hasCount reports whether any counter is positive, and
 * clearCounts zeroes them all.
 */
package com.didi.flp.v2.omega;

import java.util.Arrays;

public class CollectWindow {
    public static final long windowMs = 15 * 60 * 1000;
    public static long windowStartMs;
    public static boolean enabled;
    public static int[] counts = new int[4];

    public CollectWindow() {
    }

    public static boolean hasCount() {
        if (counts != null) {
            for (int i = 0; i < counts.length; i++) {
                if (counts[i] > 0) {
                    return true;
                }
            }
        }
        return false;
    }

    public static void clearCounts() {
        Arrays.fill(counts, 0);
    }

}
