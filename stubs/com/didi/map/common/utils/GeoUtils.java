/*
 * Stand-in for the navigation map SDK's geometry helpers (not served by any registry): the
 * great-circle distance between two coordinates, in metres.
 */
package com.didi.map.common.utils;

import com.didi.map.outer.model.LatLng;

public final class GeoUtils {

    private static final double EARTH_RADIUS = 6378137.0;

    private GeoUtils() {
    }

    public static double distanceBetween(LatLng a, LatLng b) {
        double lat1 = Math.toRadians(a.latitude);
        double lat2 = Math.toRadians(b.latitude);
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(b.longitude - a.longitude);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * EARTH_RADIUS * Math.asin(Math.min(1.0, Math.sqrt(h)));
    }
}
