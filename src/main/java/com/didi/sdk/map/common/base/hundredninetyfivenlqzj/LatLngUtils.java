package com.didi.sdk.map.common.base.hundredninetyfivenlqzj;

import com.didi.common.map.model.LatLng;

/**
 * Coordinate comparisons for map points.
 */
public final class LatLngUtils {
    private static final double EPSILON = 1e-6;

    private LatLngUtils() {
    }

    /** Both points present and within 1e-6 degrees of each other on both axes. */
    public static boolean isSame(LatLng a, LatLng b) {
        return a != null && b != null
                && Math.abs(a.latitude - b.latitude) < EPSILON && Math.abs(a.longitude - b.longitude) < EPSILON;
    }
}
