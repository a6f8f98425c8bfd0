/*
 * Counts location-report failures and sends one analytics event each time the count reaches a
 * limit taken from a remote toggle. The companion's init block fetches the toggle and registers
 * the companion as its change listener, so each change runs refreshLocReportErrCountLimit. That
 * method sets the limit to the experiment parameter, or to 0 when the toggle is off.
 * trackLocReportErr does nothing while the limit is 0 or less. Otherwise it counts each failure
 * and, on reaching the limit, logs, tracks the event and restarts the count.
 * resetLocReportErrCount clears the count from outside.
 */
package com.didi.sdk.business.core.locationreport.utils

import androidx.annotation.IntDef
import com.didi.sdk.business.api.BusinessLogger
import com.didi.sdk.business.api.ApolloManager
import com.didi.sdk.business.api.OmegaTracker
import com.didichuxing.apollo.sdk.IToggle
import com.didichuxing.apollo.sdk.OnToggleChangedListener
import com.didichuxing.apollo.sdk.Toggle

/**
 * 坐标上报失败
 * eg：
 *
 *     // 上报空Location
 *     LocationReportTrackUtil.trackLocReportErr(LocationReportTrackUtil.ERR_TYPE_LOC_EMPTY)
 *     // 上报异常
 *     LocationReportTrackUtil.trackLocReportErr(LocationReportTrackUtil.ERR_TYPE_REPORT_EXCEPTION)
 *     // 连接正常时上报失败
 *     LocationReportTrackUtil.trackLocReportErr(LocationReportTrackUtil.ERR_TYPE_REPORT_FAIL_WITH_PUSH_CONNECTED);
 *     // 断开连接时上报失败
 *     LocationReportTrackUtil.trackLocReportErr(LocationReportTrackUtil.ERR_TYPE_REPORT_FAIL_WITH_PUSH_DISCONNECTED);
 *
 *  apollo 参数：loc_report_err_count_down
 *
 */
public class LocationReportTrackUtil {

    companion object : OnToggleChangedListener {

        private const val TAG = "HhLocationReportTrackUtil -> "

        const val ERR_TYPE_LOC_EMPTY = 1
        const val ERR_TYPE_REPORT_EXCEPTION = 2
        const val ERR_TYPE_REPORT_FAIL_WITH_PUSH_CONNECTED = 3
        const val ERR_TYPE_REPORT_FAIL_WITH_PUSH_DISCONNECTED = 4

        // 位置上报失败统计
        private var locUploadErrCount = 0
        // 连续失败 [n] 次，上报一次埋点
        private var locUploadErrCountLimit = 0

        @IntDef(ERR_TYPE_LOC_EMPTY, ERR_TYPE_REPORT_EXCEPTION, ERR_TYPE_REPORT_FAIL_WITH_PUSH_CONNECTED, ERR_TYPE_REPORT_FAIL_WITH_PUSH_DISCONNECTED)
        @Retention(AnnotationRetention.RUNTIME)
        public annotation class LocReportErrType

        /**
         * A toggle change only re-reads the limit and leaves the current count as it is.
         */
        public override fun onToggleChanged(toggle: Toggle) {
            refreshLocReportErrCountLimit(toggle)
        }

        init {
            // The companion registers itself as the listener: it sets the limit now, and a later
            // toggle change updates it without a restart.
            ApolloManager.getInstance().getToggle("kfdriver_mixing_err_report", false, this)
        }

        private fun refreshLocReportErrCountLimit(toggle: IToggle) {
            if (toggle.allow()) {
                // A missing experiment or parameter gives 0, which turns tracking off.
                locUploadErrCountLimit = toggle.getExperiment()?.getParam("loc_report_err_count_down", 0) ?: 0
            } else {
                locUploadErrCountLimit = 0
            }

            if (locUploadErrCountLimit > 0) {
                BusinessLogger.getInstance().log("HhLocationReportTrackUtil -> 坐标流上传异常监控已开启，每出错" + locUploadErrCountLimit + "次上报一次埋点")
            } else {
                BusinessLogger.getInstance().log("HhLocationReportTrackUtil -> 坐标流上传异常监控已禁用")
            }
        }

        @JvmStatic
        public fun resetLocReportErrCount() {
            // After a reset, the next event needs a full limit of new failures.
            locUploadErrCount = 0
        }

        @JvmStatic
        public fun trackLocReportErr(@LocReportErrType errType: Int) {
            // While tracking is off, the count is not advanced, so it resumes from its old value
            // if tracking is turned on again.
            if (locUploadErrCountLimit <= 0) {
                return
            }

            // With a limit of 3, the first two calls only count, and the third sends the event.
            // Because the check is >=, lowering the limit below the current count fires on the
            // next call.
            locUploadErrCount++
            if (locUploadErrCount >= locUploadErrCountLimit) {
                BusinessLogger.getInstance().log("HhLocationReportTrackUtil -> 坐标流上报异常（已连续失败" + locUploadErrCount + "次）")
                // The event carries only the error type of the call that reached the limit, not
                // the types of the earlier failures.
                OmegaTracker.getInstance().trackEvent("tech_loc_report_fail", mapOf("err_type" to errType))
                locUploadErrCount = 0
            }
        }
    }
}
