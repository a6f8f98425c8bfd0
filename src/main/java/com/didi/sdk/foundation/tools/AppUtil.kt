/*
 * Brings the app's task back to the front of the screen. Both bringActivityToFront overloads take
 * the top activity from AppHolder and ask ActivityManager to move that activity's task forward
 * with MOVE_TASK_WITH_HOME. bringAppForegroundIfNot calls the context overload only when
 * ForegroundUtil reports that the app is not in the foreground.
 */
package com.didi.sdk.foundation.tools

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import com.didi.sdk.business.api.BusinessLogger
import com.didi.sdk.tools.utils.ForegroundUtil
import com.peltelin.driver.app.AppHolder
import com.peltelin.driver.util.SystemServiceUtil

class AppUtil {

    companion object {

        @JvmStatic
        fun bringAppForegroundIfNot() {
            val context = AppHolder.getApplication()
            if (!ForegroundUtil.instance.isAppForeground(context)) {
                bringActivityToFront(context)
            }
        }

        @JvmStatic
        fun bringActivityToFront(context: Context) {
            val topActivity = AppHolder.getTopActivity()
            // Without a top activity there is no task id to move, so it logs and returns.
            if (null == topActivity) {
                BusinessLogger.getInstance().warn("bringActivityToFront fail")
                return
            }
            // Exceptions from getting the service or moving the task are logged and swallowed, so
            // callers get no failure signal.
            try {
                val am =
                    SystemServiceUtil.getSystemService(context.applicationContext, Context.ACTIVITY_SERVICE) as ActivityManager
                am.moveTaskToFront(topActivity.taskId, ActivityManager.MOVE_TASK_WITH_HOME)
            } catch (e: Exception) {
                BusinessLogger.getInstance().warn("AppUtil", "failed to bringActivityToFront. " , e)
            }
        }

        /**
         * bring the top activity's task to front
         */
        @JvmStatic
        fun bringActivityToFront() {
            // Same steps as the overload above, but it takes the service from the application and
            // logs failures at error level.
            val activity = AppHolder.getTopActivity() as Activity?
            if (null == activity) {
                BusinessLogger.getInstance().error("AppUtil", "bringActivityToFront fail")
                return
            }
            try {
                val am =
                    SystemServiceUtil.getSystemService(AppHolder.getApplication(), Context.ACTIVITY_SERVICE) as ActivityManager
                am.moveTaskToFront(activity.taskId, ActivityManager.MOVE_TASK_WITH_HOME)
            } catch (e: Exception) {
                BusinessLogger.getInstance().error("AppUtil", "AppUtil failed to bringActivityToFront. " , e)
            }
        }
    }
}
