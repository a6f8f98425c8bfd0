/*
 * Compares coordinates given in degrees and computes the great-circle distance between two points
 * with the spherical law of cosines. Every method is static and keeps no state.
 */
package com.didi.sdk.map.mappoiselect.util;

import com.didi.common.map.model.LatLng;

public class GeoUtils {

    /**
     * Returns false if either point is null. Otherwise both the latitude and the longitude must be
     * within the tolerance used by isCloseEnough.
     */
    public static boolean isApproxEqual(LatLng a, LatLng b) {
        return a != null && b != null && isCloseEnough(a.latitude, b.latitude) && isCloseEnough(a.longitude, b.longitude);
    }

    public static boolean isExactlyEqual(LatLng a, LatLng b) {
        return a != null && b != null && a.latitude == b.latitude && a.longitude == b.longitude;
    }

    private static boolean isCloseEnough(double a, double b) {
        // The float tolerance is widened to double, and the test is inclusive. A gap of 0.000005
        // degrees counts as close, but 0.00002 does not.
        final float delta = 0.00001f;
        return Math.abs(a - b) <= delta;
    }

    private static double EARTH_RADIUS = 6370693.5;

    private static double DEG_TO_RAD = 0.01745329252;  //PI/180

    /**
     * Takes longitude before latitude for each point. The result is in the same units as
     * EARTH_RADIUS.
     */
    public static double calculateDistance(double lng1, double lat1, double lng2, double lat2) {
        double rad1 = lat1 * DEG_TO_RAD;
        double rad2 = lat2 * DEG_TO_RAD;
        double a = Math.sin(rad1) * Math.sin(rad2);
        double b = Math.cos(rad1) * Math.cos(rad2) * (Math.cos(lng1 * DEG_TO_RAD - lng2 * DEG_TO_RAD));

        double value = a + b;
        // Rounding can push the cosine sum just past ±1, where acos would return NaN. Clamping
        // keeps identical points at distance 0.
        if (value > 1.0) {
            value = 1.0;
        } else if (value < -1.0) {
            value = -1.0;
        }

        return EARTH_RADIUS * Math.acos(value);
    }
}
