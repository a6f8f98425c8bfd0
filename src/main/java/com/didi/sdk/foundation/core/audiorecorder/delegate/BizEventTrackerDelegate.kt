package com.didi.sdk.foundation.core.audiorecorder.delegate

import android.content.Context
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordConfig
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers

/**
 * 埋点代理：事件交给业务 tracker，附上当前录音配置。
 */
class BizEventTrackerDelegate(private val provider: () -> AudioRecordBizManagers.BizEventTracker?) :
    AudioRecordBizManagers.BizEventTracker {

    private var context: Context? = null
    private var recordConfig: AudioRecordConfig? = null

    fun attachContext(context: Context) {
        this.context = context
    }

    fun bindContext(context: Context) {
        this.context = context
    }

    fun setRecordConfig(config: AudioRecordConfig) {
        recordConfig = config
    }

    override fun trackEvent(eventId: String, params: Map<String, Any?>) {
        provider()?.trackEvent(eventId, params)
    }
}
