package com.didi.sdk.foundation.core.audiorecorder.api

import com.didichuxing.foundation.spi.ServiceLoader

/**
 * 录音服务入口：返回 SPI 注册的 AudioRecordServiceProvider。
 */
object AudioRecordServiceManager {

    /**
     * Resolved once, on the first getInstance call, and reused after that.
     */
    private val provider: AudioRecordServiceProvider by lazy {
        ServiceLoader.load(AudioRecordServiceProvider::class.java).get()
    }

    @JvmStatic
    fun getInstance(): AudioRecordServiceProvider = provider
}
