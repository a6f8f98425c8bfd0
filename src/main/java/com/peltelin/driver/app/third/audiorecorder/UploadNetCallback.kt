/*
 * Bridges a network request's outcome to the recorder SDK's upload callback, passing the response
 * on success and signalling failure on error.
 */
package com.peltelin.driver.app.third.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback

/**
 * With a null callback, both outcomes are dropped.
 */
class UploadNetCallback(
    private val callback: AudioRecordServiceConfig.AudioRecordBizManagers.BizAudioUploader.UploadCallback?
) : NetRequestCallback<AudioRecordServiceConfig.AudioRecordBizManagers.BizAudioUploader.UploadResponse> {
    override fun onReceiveResponse(
        id: String?,
        result: AudioRecordServiceConfig.AudioRecordBizManagers.BizAudioUploader.UploadResponse
    ) {
        callback?.onSucceed(result)
    }

    /**
     * The request id and error response are not forwarded; the SDK learns only that the upload
     * failed.
     */
    override fun onReceiveError(id: String?, response: BaseNetResponse?) {
        callback?.onFailed()
    }
}
