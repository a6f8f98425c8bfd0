package com.didi.sdk.foundation.core.audiorecorder.api

import androidx.fragment.app.FragmentActivity

/**
 * 录音服务（SPI），由 AudioRecordServiceManager 加载。
 */
interface AudioRecordServiceProvider {
    /**
     * isInitialized reports whether init has run. Call init before the other methods.
     */
    fun init(recordConfig: AudioRecordConfig, serviceConfig: AudioRecordServiceConfig)
    fun isInitialized(): Boolean
    fun isRecording(): Boolean
    fun startRecord()
    /**
     * The duration is in milliseconds. The plain overload takes no duration.
     */
    fun startRecord(durationInMillis: Long)
    fun stopRecord()
    fun pauseRecord()
    fun registerRecordDurationListener(listener: AudioRecordDurationListener)
    fun unregisterRecordDurationListener(listener: AudioRecordDurationListener)
    fun registerRecordErrorListener(listener: AudioRecordErrorListener)
    fun unregisterRecordErrorListener(listener: AudioRecordErrorListener)
    fun registerRecordStateListener(listener: AudioRecordStateListener)
    fun unregisterRecordStateListener(listener: AudioRecordStateListener)
    fun registerRecordUploadListener(listener: AudioRecordUploadListener)
    fun unregisterRecordUploadListener(listener: AudioRecordUploadListener)
    /**
     * Retries the uploads that failed earlier.
     */
    fun resumeUploadTasks()
    fun sliceAudioFile()
    fun isMicPermissionGranted(): Boolean
    /**
     * scene takes a SceneType constant. Both the page and the callback may be null.
     */
    fun checkMicPermission(@SceneType scene: Int, curPage: FragmentActivity?, callback: MicPermissionCheckCallback?)
    /**
     * Overload without a scene.
     */
    fun requestMicPermission(curPage: FragmentActivity?, callback: MicPermissionCheckCallback?)
    fun requestMicPermission(@SceneType scene: Int, curPage: FragmentActivity?, callback: MicPermissionCheckCallback?)
}
