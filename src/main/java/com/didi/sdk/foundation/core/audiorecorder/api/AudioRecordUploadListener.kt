package com.didi.sdk.foundation.core.audiorecorder.api

interface AudioRecordUploadListener {
    fun onSuccess(record: SimpleRecord)
    fun onFail(record: SimpleRecord, errNo: Int, throwable: Throwable?)

    /**
     * Holds a record's fields for listeners. The string fields may be null.
     */
    data class SimpleRecord(
        val audioRecordService: String?,
        val userId: String?,
        val userType: Int,
        val orderId: String?,
        val startTime: Long,
        val duration: Long,
        val zipFileLocalPath: String?
    )
}
