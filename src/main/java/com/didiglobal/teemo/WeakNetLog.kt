package com.didiglobal.teemo

import android.os.SystemClock
import com.didiglobal.teemo.log.TeemoLogger

internal const val tag = "WeakNet"

/**
 * Uptime stops during deep sleep, so differences measure awake time only.
 */
private fun now(): Long = SystemClock.uptimeMillis()

private fun logI(content: String) {
  TeemoLogger.i(tag, content)
}

private fun logE(content: String, t: Throwable? = null) {
  TeemoLogger.e(tag, content, t)
}
