package com.didi.sdk.foundation.core.audiorecorder.recorder

import com.didi.sdk.audiorecorder.model.RecordResult
import com.didi.sdk.foundation.core.audiorecorder.AudioRecordContext

/**
 * 录音服务的出车状态日志与上传结果。
 */
internal class AudioRecordServiceImpl {
    /**
     * Only logs the state. isTriggeredBySetOnline defaults to false.
     */
    fun setOnline(serve: Boolean, isTriggeredBySetOnline: Boolean = false) {
        AudioRecordContext.logger().info("录音服务状态：online = $serve, bySetOnline = $isTriggeredBySetOnline")
    }

    fun setLoginOnline(online: Boolean) {
    }

    fun onUploadSuccess(result: RecordResult) {
        // Success and failure share one event id. result is 1 or 0, and failures add errno.
        AudioRecordContext.eventTracker?.trackEvent("tech_audio_record_upload", mapOf("result" to 1, "order_id" to result.orderId))
    }

    fun onUploadFail(result: RecordResult, errNo: Int, throwable: Throwable?) {
        AudioRecordContext.eventTracker?.trackEvent("tech_audio_record_upload", mapOf("result" to 0, "errno" to errNo, "order_id" to result.orderId))
    }
}
