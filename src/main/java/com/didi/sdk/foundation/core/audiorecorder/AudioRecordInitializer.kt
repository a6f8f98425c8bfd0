package com.didi.sdk.foundation.core.audiorecorder

import android.content.Context
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordConfig
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers

/**
 * 初始化录音模块的全局依赖，并把分发器挂到录音器上。
 */
internal object AudioRecordInitializer {

    /**
     * Of these parameters, only the context provider, logger, tracker, dispatcher and uploader are
     * kept in AudioRecordContext.
     */
    fun initialize(
        appProvider: () -> Context?,
        debugModeProvider: () -> Boolean,
        logger: AudioRecordBizManagers.BizLogger,
        eventTracker: AudioRecordBizManagers.BizEventTracker,
        listenerDispatcher: AudioRecordListenerDispatcher,
        outerRecordConfig: AudioRecordConfig,
        passportManager: AudioRecordBizManagers.BizPassportManager,
        orderServingManager: AudioRecordBizManagers.BizOrderServingManager,
        uploadService: AudioRecordBizManagers.BizAudioUploader
    ) {
        AudioRecordContext.appProvider = appProvider
        AudioRecordContext.logger = logger
        AudioRecordContext.eventTracker = eventTracker
        AudioRecordContext.listenerDispatcher = listenerDispatcher
        AudioRecordContext.uploadService = uploadService
        // Runs after the context fields are set, so any callback reaching the dispatcher finds
        // them filled. The same dispatcher fills both listener slots of the recorder.
        AudioRecordContext.recorder().setListeners(listenerDispatcher, listenerDispatcher)
    }
}
