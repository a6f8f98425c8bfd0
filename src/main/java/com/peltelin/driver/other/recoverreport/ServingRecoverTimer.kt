/*
 * Repeatedly writes the current time in seconds to ServingRecoverStorage.lastTime on
 * AsyncTaskRunner. It reposts itself after at least 15 seconds until onDestroy removes it.
 */
package com.peltelin.driver.other.recoverreport

import com.didi.sdk.business.api.BusinessLogger
import com.didi.sdk.tools.utils.AsyncTaskRunner
import kotlin.math.max

/**
 * Des: 定时器实现，按apollo配置的间隔（最少15s）更新本地时间戳（不更新oid）
 */
object ServingRecoverTimer {

    fun startTimer() {
        // Removing first means repeated startTimer calls keep a single posting chain instead of
        // stacking runnables.
        AsyncTaskRunner.removeCallbacks(mRunnable)
        AsyncTaskRunner.post(mRunnable)
    }

    fun onDestroy() {
        AsyncTaskRunner.removeCallbacks(mRunnable)
    }

    private val mRunnable = object : Runnable {
        override fun run() {
            // 更新时间戳
            val currentSecondTimestamp = System.currentTimeMillis() / 1000
            ServingRecoverStorage.lastTime = currentSecondTimestamp
            // 轮询间隔（秒）
            val internal = max(
                ServingRecoverControlApollo.DEFAULT_MIN_DURATION,
                ServingRecoverControlApollo.getServingRecoverDuration()
            )
            BusinessLogger.getInstance()
                .info("${RecoverReportManager.TAG}更新本地时间戳（轮询）：lastTime = $currentSecondTimestamp")
            // Example: a duration of 10 is raised to 15 by max, giving 15000 ms, while a duration
            // of 30 gives 30000 ms.
            AsyncTaskRunner.postDelayed(this, internal * 1000L)
        }
    }

}
