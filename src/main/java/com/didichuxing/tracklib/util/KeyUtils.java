package com.didichuxing.tracklib.util;

/**
 * Storage keys of the tracker's preferences.
 */
public final class KeyUtils {
    private KeyUtils() {
    }

    public static String toStorageKey(String key) {
        // The prefix keeps tracker keys apart: "id" becomes "tracker_id".
        return "tracker_" + key;
    }
}
