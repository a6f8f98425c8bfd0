package com.didi.sdk.foundation.core.audiorecorder.delegate

import com.didi.sdk.audiorecorder.model.RecordResult
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizAudioUploader

class BizAudioUploaderDelegate(private val provider: () -> BizAudioUploader?) : BizAudioUploader {

    override fun upload(record: RecordResult, callback: BizAudioUploader.UploadCallback) {
        // upload returns Unit, so onFailed runs only when there is no uploader. Callers get an
        // answer even then.
        provider()?.upload(record, callback) ?: callback.onFailed()
    }
}
