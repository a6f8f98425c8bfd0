package com.didi.sdk.foundation.core.audiorecorder

import android.content.Context
import com.didi.sdk.audiorecorder.AudioRecorder
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers
import com.didi.sdk.foundation.core.audiorecorder.recorder.AudioRecordServiceImpl

/**
 * 录音模块的全局依赖，由 AudioRecordInitializer 填充。
 */
internal object AudioRecordContext {
    /**
     * Returns null until AudioRecordInitializer sets a provider, so callers must handle a missing
     * context.
     */
    var appProvider: () -> Context? = { null }
    var logger: AudioRecordBizManagers.BizLogger? = null
    var eventTracker: AudioRecordBizManagers.BizEventTracker? = null
    var listenerDispatcher: AudioRecordListenerDispatcher? = null
    var uploadService: AudioRecordBizManagers.BizAudioUploader? = null

    private val serviceImpl = AudioRecordServiceImpl()

    /**
     * Never returns null: before a logger is injected, messages go to a logger that discards them,
     * so code can log before initialization.
     */
    fun logger(): AudioRecordBizManagers.BizLogger = logger ?: object : AudioRecordBizManagers.BizLogger {
        override fun info(msg: String) {}
    }

    fun recorder(): AudioRecorder = AudioRecorder.getInstance()

    fun serviceImpl(): AudioRecordServiceImpl = serviceImpl
}
