/*
 * Fetches the questions for a drunk-passenger report and submits an answer through DrunkReportApi,
 * turning each network reply into a success or failure callback. A reply counts as success only
 * when it is non-null, has errno 0 and carries data; any other reply, or a network error, goes to
 * the failure callback. Submitting checks its three values first and fails at once, with no
 * request, if any is empty.
 */
package com.peltelin.driver.order_serving.serving.component.drunkreport

import com.didi.sdk.business.api.BusinessLogger
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.tools.BroadcastHelper
import com.didi.sdk.tools.utils.StringUtils
import com.peltelin.driver.order_serving.serving.component.drunkreport.model.DrunkReportInfo
import com.peltelin.driver.order_serving.serving.component.drunkreport.model.DrunkReportResult

/**
 * The private constructor leaves the companion functions as the only entry points.
 */
class DrunkReportHelper private constructor() {

    companion object {

        const val REPORT_RESULT_SHOW_DURATION_IN_SECOND = 3
        const val REPORT_LOADING_TIMEOUT = 6000L
        /**
         * Sent by TripInfoPageReportCallback when a report succeeds.
         */
        const val ACTION_TRIP_DRUNK_REPORT_SUCCEED = "com.didi.sdk.business.api.action.drunk_report_succeed"

        /**
         * 等待乘客时，获取醉酒上报的问题信息
         */
        fun requestWhenWaitPassenger(orderId: String, callback: RequestReportInfoCallback) {
            DrunkReportApi.requestReportInfo(orderId, object : NetRequestCallback<DrunkReportInfo> {
                override fun onReceiveResponse(id: String?, result: DrunkReportInfo?) {
                    // A reply with errno 0 but null data is still reported as a failure.
                    if (result != null && result.errno == 0 && result.data != null) {
                        callback.onGetReportInfo(result.data!!)
                    } else {
                        callback.onGetReportInfoFailed()
                    }
                }

                override fun onReceiveError(id: String?, response: BaseNetResponse?) {
                    callback.onGetReportInfoFailed()
                }
            })
        }

        /**
         * 上报问题的回答
         */
        @JvmStatic
        fun report(orderId: String?, questionId: String?, answerType: String, callback: TripInfoPageReportCallback) {
            // Casting to ReportCallback picks the other overload, so this call does not recurse
            // into itself.
            report(orderId = orderId, questionId = questionId, answerType = answerType, callback = callback as ReportCallback)
        }

        fun report(orderId: String?, questionId: String?, answerType: String?, callback: ReportCallback) {
            // If any value is empty, the callback fails right away on the caller's thread and the
            // request is skipped.
            if (StringUtils.isEmpty(orderId) || StringUtils.isEmpty(questionId) || StringUtils.isEmpty(answerType)) {
                BusinessLogger.getInstance().log("", "report cancel")
                callback.onReportFailed()
                return
            }
            val api = DrunkReportApi
            api.report(orderId!!, questionId!!, answerType!!, object : NetRequestCallback<DrunkReportResult> {
                override fun onReceiveResponse(id: String?, result: DrunkReportResult?) {
                    if (result != null && result.errno == 0 && result.data != null) {
                        callback.onReportSucceed(result.data!!)
                    } else {
                        callback.onReportFailed()
                    }
                }

                override fun onReceiveError(id: String?, response: BaseNetResponse?) {
                    callback.onReportFailed()
                }
            })
        }
    }

    interface RequestReportInfoCallback {
        fun onGetReportInfoFailed()
        fun onGetReportInfo(info: DrunkReportInfo.Data)
    }

    interface ReportCallback {
        fun onReportSucceed(info: DrunkReportResult.Data)
        fun onReportFailed()
    }

    /**
     * 除了回调，还要发一个 action 给其他感兴趣的模块
     */
    abstract class TripInfoPageReportCallback : ReportCallback {
        /**
         * The base only broadcasts on success, so a subclass that overrides this must call super
         * to keep the broadcast.
         */
        override fun onReportSucceed(info: DrunkReportResult.Data) {
            BroadcastHelper.sendBroadcast(ACTION_TRIP_DRUNK_REPORT_SUCCEED)
        }
    }

}
