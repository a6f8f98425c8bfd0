/*
 * Static degree helpers for headings: a bearing measured clockwise from north between two
 * coordinates, and wrap handling for pairs of angles.
 */
package com.didi.hawiinav.core.camera;

import com.didi.map.outer.model.LatLng;

public class AngleUtil {
    public static final int DEFAULT_CAPACITY = 25 * 2;
    public static final long MILLIS_PER_SECOND = 1000;
    public static final int SAMPLE_COUNT = 4;
    public static final int DOUBLE_FULL_CIRCLE = 180 * 4;

    public static float bearing(LatLng latLng, LatLng latLng2) {
        if (latLng != null && latLng2 != null) {
            // Planar atan2 gives degrees counterclockwise from east, and 90 minus that turns it
            // clockwise from north, so a point due east yields 90 and due west -90.
            float d = (float) (90.0 - Math.atan2(latLng2.latitude - latLng.latitude, latLng2.longitude - latLng.longitude)
                    / 3.141592653589793 * 180.0);
            return d;
        }
        return 0;
    }

    public static float unwrap(float f, float f2) {
        // With f 350 and f2 10 this returns 370.
        return f - f2 > 180.0f ? f2 + 360.0f : f2;
    }

    public static float angleDiff(float f, float f2) {
        float f3 = f - f2;
        if (f3 < -180.0f) {
            f3 += 360.0f;
        }
        return f3 > 180.0f ? f3 - 360.0f : f3;
    }
}
