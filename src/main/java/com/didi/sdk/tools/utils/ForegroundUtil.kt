package com.didi.sdk.tools.utils

import android.app.ActivityManager
import android.content.Context
import android.os.Process
import com.peltelin.driver.util.SystemServiceUtil

/**
 * Tells whether this app's process is the one the user sees.
 */
class ForegroundUtil private constructor() {

    companion object {
        @JvmStatic
        val instance: ForegroundUtil by lazy { ForegroundUtil() }
    }

    /**
     * True when the system ranks this process as foreground.
     */
    fun isAppForeground(context: Context): Boolean {
        val am = SystemServiceUtil.getSystemService(context, Context.ACTIVITY_SERVICE) as? ActivityManager
        val processes = am?.runningAppProcesses ?: return false
        val pid = Process.myPid()
        return processes.any {
            it.pid == pid && it.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
        }
    }
}
