/*
 * Stand-in for the coordinate SDK: GCJ-02 back to WGS-84 (the offset of the point itself taken
 * off, good to a few metres). Results are {longitude, latitude, altitude}.
 */
package com.didichuxing.coordinate.transform;

public final class CoordinateTransform {

    private CoordinateTransform() {
    }

    public static double[] transform(double lng, double lat, double alt) {
        if (CoordinateTransformUtil.outOfChina(lng, lat)) {
            return new double[]{lng, lat, alt};
        }
        double[] d = CoordinateTransformUtil.offset(lng, lat);
        return new double[]{lng - d[0], lat - d[1], alt};
    }
}
