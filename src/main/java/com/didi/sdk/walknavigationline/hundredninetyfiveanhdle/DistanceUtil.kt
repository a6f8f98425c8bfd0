/*
 * Computes the straight-line, great-circle distance in meters between two points with the
 * haversine formula on a sphere of radius 6371 km. The two overloads do the same math for
 * DoubleGeo and LatLng points, and a null point yields 0.0.
 */
package com.didi.sdk.walknavigationline.hundredninetyfiveanhdle

import com.didi.common.map.model.LatLng
import com.didi.sdk.walknavigationline.model.DoubleGeo

/**
 * 计算两经纬点间直线距离
 */
object DistanceUtil {

    fun distanceBetween(p1: DoubleGeo?, p2: DoubleGeo?): Double {
        if (p1 == null || p2 == null) {
            return 0.0
        }

        val radiusOfTheEarth = 6371.0

        // Each coordinate is rounded to Float precision before the math, unlike the LatLng
        // overload.
        val lat_a = p1.lat.toFloat().toDouble()
        val lng_a = p1.lng.toFloat().toDouble()
        val lat_b = p2.lat.toFloat().toDouble()
        val lng_b = p2.lng.toFloat().toDouble()
        val x = rad(lat_b - lat_a)
        val y = rad(lng_b - lng_a)

        val a = Math.sin(x / 2) * Math.sin(x / 2) + Math.sin(y / 2) * Math.sin(y / 2) * Math.cos(
            rad(lat_a)
        ) * Math.cos(rad(lat_b))
        // The result of 2·atan2(√a, √(1−a)) is the central angle, which is scaled by the radius in
        // km and then by 1000 to get meters. For example, points 0.001° of latitude apart come out
        // at about 111 m.
        val s = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a)) * radiusOfTheEarth * 1000

        return s
    }

    fun distanceBetween(p1: LatLng?, p2: LatLng?): Double {
        if (p1 == null || p2 == null) {
            return 0.0
        }

        val radiusOfTheEarth = 6371.0

        val lat_a = p1.latitude
        val lng_a = p1.longitude
        val lat_b = p2.latitude
        val lng_b = p2.longitude
        val x = rad(lat_b - lat_a)
        val y = rad(lng_b - lng_a)

        val a = Math.sin(x / 2) * Math.sin(x / 2) + Math.sin(y / 2) * Math.sin(y / 2) * Math.cos(
            rad(lat_a)
        ) * Math.cos(rad(lat_b))
        val s = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a)) * radiusOfTheEarth * 1000

        return s
    }

    /**
     * Converts degrees to radians; for example, 180 becomes π.
     */
    private fun rad(deg: Double): Double {
        return deg * Math.PI / 180.0
    }
}
