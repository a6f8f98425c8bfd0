/*
 * Wraps a RecordDataBuffer as an IVoiceDataSource. create() builds the buffer, and start, stop and
 * frame fetches are passed straight to it, so callers get 16 kHz PCM frames from
 * AudioRecordManager.
 */
package com.peltelin.driver.order_serving.voiceassistant

import com.peltelin.driver.order_serving.voiceassistant.interfaces.IVoiceDataSource

class DefaultAudioSource private constructor() : IVoiceDataSource {
    private var mVoiceBuffer: RecordDataBuffer? = null

    override fun start() {
        mVoiceBuffer?.start()
    }

    override fun stop() {
        mVoiceBuffer?.stop()
    }

    override fun fetchPcm16kVoiceFrame(): ByteArray? {
        return mVoiceBuffer?.getFrame()
    }

    companion object {
        fun create(): DefaultAudioSource? {
            val buffer: RecordDataBuffer? = RecordDataBuffer.create()
            // No source is made when recording is unsupported.
            if (buffer != null) {
                val audioSource = DefaultAudioSource()
                audioSource.mVoiceBuffer = buffer
                return audioSource
            }
            return null
        }
    }
}
