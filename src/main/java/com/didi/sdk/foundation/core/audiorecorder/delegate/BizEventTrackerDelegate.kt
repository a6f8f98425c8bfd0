package com.didi.sdk.foundation.core.audiorecorder.delegate

import android.content.Context
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordConfig
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers

/**
 * 埋点代理：事件原样交给业务 tracker。
 */
class BizEventTrackerDelegate(private val provider: () -> AudioRecordBizManagers.BizEventTracker?) :
    AudioRecordBizManagers.BizEventTracker {

    fun attachContext(context: Context) {
    }

    fun bindContext(context: Context) {
    }

    fun setRecordConfig(config: AudioRecordConfig) {
    }

    override fun trackEvent(eventId: String, params: Map<String, Any?>) {
        // The provider is read on every call, so a tracker supplied later is used. Events sent
        // while none exists are dropped.
        provider()?.trackEvent(eventId, params)
    }
}
