/*
 * Runnable that forwards one gyroscope reading to JniUtils.updateGyroscope on whichever thread
 * runs it.
 */
package com.didi.flp.v3

import com.didi.flp.v3.jni.JniUtils

internal class GyroscopeUpdateRunnable(
    private val values: FloatArray,
    private val timestamp: Long,
    private val systemTime: Long
) : Runnable {

    override fun run() {
        JniUtils.updateGyroscope(values, timestamp, systemTime)
    }
}
