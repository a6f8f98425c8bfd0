package com.peltelin.driver.util

import android.content.Context
import android.os.Build
import com.didi.sdk.business.api.AppInfo
import java.io.PrintWriter
import java.io.StringWriter

/**
 * Writes the report of a crash: the app and its version, the device, and the throwable's stack trace.
 */
object CrashMessageHelper {

    @JvmStatic
    fun createCrashMessage(context: Context, throwable: Throwable): String {
        val trace = StringWriter()
        // The full trace, causes included, goes into trace, which ends the report.
        throwable.printStackTrace(PrintWriter(trace))
        return "package: ${context.packageName}\n" +
            "version: ${AppInfo.getInstance().versionCode}\n" +
            "device: ${Build.MANUFACTURER} ${Build.MODEL}, Android ${Build.VERSION.RELEASE}\n" +
            "thread: ${Thread.currentThread().name}\n" +
            trace
    }
}
