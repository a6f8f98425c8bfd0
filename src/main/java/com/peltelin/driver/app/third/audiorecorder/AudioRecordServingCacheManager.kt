package com.peltelin.driver.app.third.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceManager

/**
 * Starts the serving order's recording, unless another recorder holds the microphone; then it
 * starts once that one has finished.
 */
object AudioRecordServingCacheManager {

    @JvmStatic
    fun startRecord(@AudioRecordServingStartType type: String) {
        // A start the voice-collect check intercepts is dropped here, and nothing below runs for
        // it.
        if (VoiceCollectCheckManager.voiceCollectIntercept(type)) return
        AudioRecorderInitHelper.log("AudioRecordServingCacheManager -> startRecord: $type")
        AudioRecordServiceManager.getInstance().startRecord()
    }
}
