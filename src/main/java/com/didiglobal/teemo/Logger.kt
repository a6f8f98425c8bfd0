package com.didiglobal.teemo

import android.os.SystemClock
import com.didi.sdk.business.api.BusinessLogger

/**
 * The weak-network log (tag "WeakNet") and its clock, the uptime in milliseconds.
 */
object Logger {
    /**
     * Uptime ignores wall-clock changes and stops in deep sleep, so durations stay consistent.
     */
    fun now(): Long = SystemClock.uptimeMillis()

    fun log(msg: String, t: Throwable? = null) {
        if (t == null) BusinessLogger.getInstance().info(tag, msg) else BusinessLogger.getInstance().warn(tag, msg, t)
    }
}
