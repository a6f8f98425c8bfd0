/*
 * Works out which configured boom window the server clock is in and reports the matching sub-state
 * to the listener. It then arms one reusable delayed task to re-check at the next boundary.
 * refreshConfig posts to AsyncTaskRunner, stores the config only when it differs, and calls
 * checkBoomStatus. checkBoomStatus cancels any pending check before it reports and reschedules, so
 * at most one check stays queued.
 */
package com.didi.sdk.business.core.assistantwindow.business

import com.didi.sdk.business.api.BusinessLogger
import com.didi.sdk.business.api.ServerTimeManager
import com.didi.sdk.business.core.assistantwindow.api.model.OrderBoomConf
import com.didi.sdk.business.core.assistantwindow.model.BusinessSubState
import com.didi.sdk.business.core.assistantwindow.util.AssistantWindowLog
import com.didi.sdk.tools.utils.AsyncTaskRunner

class OrderBoomManager(private val listener: OnOrderBoomStatusChangeListener) {

    interface OnOrderBoomStatusChangeListener {
        /**
         * @param state 0 爆单将至；1 爆单中；-1 未处于爆单期
         */
        fun onChanged(state: Int)
    }

    private var config: OrderBoomConf? = null

    fun refreshConfig(config: OrderBoomConf?) {
        AsyncTaskRunner.post(Runnable {
            // An equal config, compared with equals, is skipped, so an unchanged refresh neither
            // notifies the listener nor reschedules the check.
            if (config != this.config) {
                this.config = config
                checkBoomStatus()
            }
        })

    }

    private fun checkBoomStatus() {
        //清除之前任务
        removeCheckBoomStatusTask()

        val serverTime = ServerTimeManager.getInstance().getTimeSource().currentTimeSeconds()
        val range = getLatestBoomRange(serverTime)
        val diff = config?.diff ?: 0L
        BusinessLogger.getInstance().info(
            AssistantWindowLog.TAG,
            "range: $range, serverTime: $serverTime, diff: $diff"
        )

        if (range == null) {
            listener.onChanged(BusinessSubState.NONE)
            return
        }

        val start = range.startTime ?: 0L
        val end = range.endTime ?: 0L
        // The coming phase opens diff seconds before start. For example, start 1000 and diff 300
        // give 700: serverTime 650 reports none and re-checks in 50 s, while 800 reports coming.
        var _start = start - diff
        if (serverTime < _start) {
            listener.onChanged(BusinessSubState.NONE)
            //尚未到提前时间，到提前时间时再检查
            AsyncTaskRunner.postDelayed(checkBoomStatusTask, (_start - serverTime) * 1000)
        } else if (serverTime < start) {
            listener.onChanged(BusinessSubState.ORDER_BOOM_COMING)
            AsyncTaskRunner.postDelayed(checkBoomStatusTask, (start - serverTime) * 1000)
        } else if (serverTime < end) {
            listener.onChanged(BusinessSubState.ORDER_BOOMING)
            AsyncTaskRunner.postDelayed(checkBoomStatusTask, (end - serverTime) * 1000)
        } else {
            listener.onChanged(BusinessSubState.NONE)
        }
    }

    private val checkBoomStatusTask = Runnable {
        checkBoomStatus()
    }

    private fun removeCheckBoomStatusTask() {
        AsyncTaskRunner.removeCallbacks(checkBoomStatusTask)
    }

    private fun getLatestBoomRange(currentTimeInSeconds: Long): OrderBoomConf.BoomRange? {
        val boomRanges = config?.boomRanges ?: return null
        if (boomRanges.isEmpty()) return null

        for ((index, value) in boomRanges.withIndex()) {
            // A range matches from the previous range's endTime (0 for the first range) up to its
            // own endTime. Its startTime is not used here, so a time in the gap before a range
            // still selects that range.
            var start = config?.boomRanges?.getOrNull(index - 1)?.endTime ?: 0L
            var end = value.endTime ?: 0L
            if (start <= currentTimeInSeconds && currentTimeInSeconds < end) {
                return value
            }
        }

        return null
    }
}
