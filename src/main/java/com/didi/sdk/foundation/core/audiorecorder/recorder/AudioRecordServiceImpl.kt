package com.didi.sdk.foundation.core.audiorecorder.recorder

import com.didi.sdk.audiorecorder.model.RecordResult
import com.didi.sdk.foundation.core.audiorecorder.AudioRecordContext

/**
 * 录音服务的出车/登录状态与上传结果。
 */
internal class AudioRecordServiceImpl {
    @Volatile
    var isOnline = false
        private set

    @Volatile
    var isLoginOnline = false
        private set

    fun setOnline(serve: Boolean, isTriggeredBySetOnline: Boolean = false) {
        isOnline = serve
        AudioRecordContext.logger().info("录音服务状态：online = $serve, bySetOnline = $isTriggeredBySetOnline")
    }

    fun setLoginOnline(online: Boolean) {
        isLoginOnline = online
    }

    fun onUploadSuccess(result: RecordResult) {
        AudioRecordContext.eventTracker?.trackEvent("tech_audio_record_upload", mapOf("result" to 1, "order_id" to result.orderId))
    }

    fun onUploadFail(result: RecordResult, errNo: Int, throwable: Throwable?) {
        AudioRecordContext.eventTracker?.trackEvent("tech_audio_record_upload", mapOf("result" to 0, "errno" to errNo, "order_id" to result.orderId))
    }
}
