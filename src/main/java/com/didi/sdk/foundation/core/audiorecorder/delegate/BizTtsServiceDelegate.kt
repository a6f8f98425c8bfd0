package com.didi.sdk.foundation.core.audiorecorder.delegate

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.TtsService

/**
 * The provider is read on each call. Without a TTS service, listener registration is dropped.
 */
class BizTtsServiceDelegate(private val provider: () -> TtsService?) : TtsService {

    override fun registerTtsListener(listener: TtsService.TtsListener) {
        provider()?.registerTtsListener(listener)
    }

    override fun unregisterTtsListener(listener: TtsService.TtsListener) {
        provider()?.unregisterTtsListener(listener)
    }
}
