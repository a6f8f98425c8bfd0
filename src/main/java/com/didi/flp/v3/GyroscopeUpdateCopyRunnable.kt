/*
 * Holds one gyroscope sample and, when run, passes it unchanged to JniUtils.updateGyroscope.
 */
package com.didi.flp.v3

import com.didi.flp.v3.jni.JniUtils

internal class GyroscopeUpdateCopyRunnable(
    val values: FloatArray,
    val timestamp: Long,
    val systemTime: Long
) : Runnable {

    override fun run() {
        JniUtils.updateGyroscope(values, timestamp, systemTime)
    }
}
