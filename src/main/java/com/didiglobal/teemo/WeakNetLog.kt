/*
 * Sends info and error messages under the WeakNet tag through BusinessLogger's shared instance.
 */
package com.didiglobal.teemo

import android.os.SystemClock
import com.didi.sdk.business.api.BusinessLogger

internal const val tag = "WeakNet"

/**
 * Uptime stops while the device is in deep sleep.
 */
private fun now(): Long = SystemClock.uptimeMillis()

private fun logI(content: String) {
  BusinessLogger.getInstance().info(tag, content)
}

private fun logE(content: String, t: Throwable? = null) {
  BusinessLogger.getInstance().error(tag, content, t)
}
