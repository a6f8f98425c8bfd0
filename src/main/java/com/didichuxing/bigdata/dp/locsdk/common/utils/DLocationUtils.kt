/*
 * Extension checks on DLocation for NaN fields and coordinate ranges.
 */
package com.didichuxing.bigdata.dp.locsdk.common.utils

import com.didichuxing.bigdata.dp.locsdk.common.DLocation

/**
 * 判断Location是否有Nan错误
 */
fun DLocation.isNaNError(): Boolean = this.latitude.isNaN() || this.longitude.isNaN() || this.accuracy.isNaN() || this.bearing.isNaN() || this.speed.isNaN()

/**
 * True unless the point is exactly 0,0 or outside ±180 longitude / ±90 latitude; e.g. longitude
 * 200, latitude 10 fails, while 180, 90 passes.
 */
fun DLocation.locCorrect(): Boolean {
    return  !(this.longitude == 0.0 && this.latitude == 0.0 )
            && !(this.longitude > 180 || this.latitude > 90)
            && !(this.longitude < -180 || this.latitude <-90 )
}
