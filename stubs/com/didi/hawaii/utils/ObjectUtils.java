/*
 * Stand-in for the navigation engine's object helpers (not served by any registry): null-safe
 * equality.
 */
package com.didi.hawaii.utils;

import java.util.Objects;

public final class ObjectUtils {

    private ObjectUtils() {
    }

    public static boolean isEqual(Object a, Object b) {
        return Objects.equals(a, b);
    }
}
