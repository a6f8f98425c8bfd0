/*
 * Decides whether a point or a request address lies inside a fixed five-vertex polygon, using ray
 * casting. The request overloads return true for global requests and false when there is no
 * current address. Otherwise every check goes through isInRegion to isInPolygon. The polygon list
 * is filled once in the static block and is only read afterwards.
 */
package com.sdk.poibase;

import android.util.Pair;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 判断当前地址是否在服务范围
 */
public class ServiceAreaChecker {

    //日本的区域
    private static List<Pair<Double, Double>> points = new ArrayList<Pair<Double, Double>>();
    /**
     * List of sub-polygons. Crossings from all of them are pooled into one set, so the inside test
     * is made on a single combined count.
     */
    private static List<List<Pair<Double, Double>>> polygons = new ArrayList<List<Pair<Double, Double>>>();

    static {
        // Vertices are ordered (longitude, latitude) pairs, and the last vertex connects back to
        // the first.
        points.add(new Pair<Double, Double>(140.522690, 45.644768));
        points.add(new Pair<Double, Double>(149.179916, 45.644768));
        points.add(new Pair<Double, Double>(144.785385, 35.817813));
        points.add(new Pair<Double, Double>(130.634995, 29.343875));
        points.add(new Pair<Double, Double>(127.470932, 32.768800));
        polygons.add(points);
    }

    public static boolean isInArea(double lng, double lat) {
        return isInRegion(lng, lat);
    }

    public static boolean isInArea(AddressParam addressParam) {
        // A null param, or one without a current address, counts as outside.
        if (addressParam == null) return false;

        // Global requests skip the geometry check entirely.
        if (addressParam.isGlobalRequest == true) {
            return true;
        }

        if (addressParam.currentAddress != null) {
            double lng = addressParam.currentAddress.lng;
            double lat = addressParam.currentAddress.lat;
            return isInArea(lng, lat);
        }

        return false;
    }

    public static boolean isInArea(CommonParam commonParam) {
        // Follows the same null, global and missing-address rules as the AddressParam overload.
        if (commonParam == null) return false;

        if (commonParam.isGlobalRequest == true) {
            return true;
        }

        if (commonParam.currentAddress != null) {
            double lng = commonParam.currentAddress.lng;
            double lat = commonParam.currentAddress.lat;
            return isInArea(lng, lat);
        }

        return false;
    }

    /**
     * 射线法判断点和多边形关系
     *
     * @param polygons 多边形顶点列表，多边形可由多个子多边形组成，见上格式
     * @param lng      点的经度
     * @param lat      点的纬度
     * @return 点与多边形关系，true 点在多边形内部
     */
    private static boolean isInPolygon(double lng, double lat, List<List<Pair<Double, Double>>> polygons) {
        // 交点个数
        Set<Pair<Double, Double>> intersectPoints = new HashSet<Pair<Double, Double>>();

        // 轮询所有子多边形
        for (List<Pair<Double, Double>> polygon : polygons) {
            int sides = polygon.size();
            // 划线
            for (int i = 0; i < sides; i++) {
                // Edge i runs from vertex i to vertex i+1, and the last vertex wraps back to
                // vertex 0.
                int j = i + 1;
                if (i == (sides - 1)) {
                    j = 0;
                }
                double x1 = polygon.get(j).first;
                double x2 = polygon.get(i).first;
                double y1 = polygon.get(j).second;
                double y2 = polygon.get(i).second;

                // 跳过两端都不高于该点的边
                if (!(lat >= y2 && lat >= y1)) {
                    // dx1 and dx2 share a sign, or one of them is zero, exactly when lng lies
                    // between the edge's endpoint longitudes, endpoints included.
                    double dx1 = x1 - lng;
                    double dx2 = lng - x2;
                    // 点的经度需落在边的两端之间
                    if (!(dx1 * dx2 < 0)) {
                        // Edges whose endpoints share a longitude would divide by nearly zero
                        // below. The 1e-7 float threshold is widened to double for the comparison.
                        double dx = x1 - x2;
                        // 排除与射线平行的边
                        if (!(Math.abs(dx) < 1.0E-7f)) {
                            //求交点
                            double y = (dx2 * y1 + dx1 * y2) / dx;
                            // y is the edge's latitude at lng, found by linear interpolation: at
                            // lng = x2, dx2 is 0 and y = y2. Only crossings strictly above the
                            // point count, so the ray points toward higher latitude.
                            if (y > lat && (y1 - y) * (y - y2) >= 0) {
                                // Crossings are keyed by (lng, y) in a set, so two edges meeting
                                // at the same crossing vertex add only one point.
                                intersectPoints.add(new Pair<Double, Double>(lng, y));
                            }
                        }
                    }
                }
            }
        }

        // Example at (140, 40): only the edge from the fifth vertex back to the first spans lng
        // 140. It crosses at lat ≈45.13, which is above 40, so the count is 1 and the point is
        // inside.
        if (intersectPoints.size() % 2 == 1) { // 奇数在内，偶数在外
            return true;
        } else {
            return false;
        }
    }

    /**
     * True when the point lies inside the service area's polygon.
     */
    public static boolean isInRegion(double lng, double lat) {
        return isInPolygon(lng, lat, polygons);
    }
}
