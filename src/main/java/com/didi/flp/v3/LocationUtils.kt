/*
 * Copies a Location with its copy constructor and returns null for null input.
 */
package com.didi.flp.v3

import android.location.Location
import android.os.Build
import com.didi.sdk.business.api.BusinessLogger

/**
 * 克隆GPS
 */
fun cloneLocation(location: Location?): Location? {
    var result: Location? = null
    if (location == null) return null
    // On API 25 and below, a failing copy is logged and null is returned; on newer levels,
    // exceptions reach the caller.
    if (Build.VERSION.SDK_INT <= 25) {
        try {
            result = Location(location)
        } catch (e: Exception) {
            BusinessLogger.getInstance().log("cloneLocation fail:" + e.message)
        }
    } else {
        result = Location(location)
    }
    return result
}
