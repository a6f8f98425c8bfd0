package com.didi.sdk.foundation.core.audiorecorder.api

interface AudioRecordErrorListener {
    /**
     * Receives the recorder's error code when recording fails.
     */
    fun onError(errCode: Int)
}
