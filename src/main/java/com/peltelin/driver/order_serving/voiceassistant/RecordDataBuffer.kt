/*
 * Queues 16 kHz PCM frames pushed by AudioRecordManager and hands them out one at a time. start()
 * registers this object as a consumer so frames arrive through onPcm16kFeed, getFrame() polls them
 * from the deque, and stop() unregisters it. mStartedFlag gates both setup and reads.
 */
package com.peltelin.driver.order_serving.voiceassistant

import com.didi.sdk.audiorecorder.AudioRecordManager
import com.didi.sdk.audiorecorder.helper.recorder.Supporter
import com.didi.sdk.business.api.BusinessLogger
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

class RecordDataBuffer private constructor() : Supporter.Pcm16kConsumer {

    private val mCache = LinkedBlockingDeque<ByteArray>()

    private val mStartedFlag = AtomicBoolean(false)

    override fun onPcm16kFeed(bytes: ByteArray, length: Int) {
        // The length argument is ignored, so the whole array is queued, and the deque has no
        // capacity limit.
        mCache.add(bytes)
    }

    fun getFrame(): ByteArray? {
        if (mStartedFlag.get()) {
            try {
                // Blocks for up to one second and returns null on timeout, on interrupt, or when
                // not started.
                return mCache.poll(1000, TimeUnit.MILLISECONDS)
            } catch (e: Exception) {
                return null
            }

        }
        return null
    }

    fun start() {
        if (mStartedFlag.get()) {
            return
        }
        // Drops frames left from an earlier session before new ones arrive.
        mCache.clear()
        BusinessLogger.getInstance().log(VoiceAssistantHelper.TAG, "DefaultAudioSource -> RecordDataBuffer start")
        mStartedFlag.set(true)
        AudioRecordManager.getInstance().addPcm16kConsumer(this)
    }

    fun stop() {
        if (!mStartedFlag.get()) {
            return
        }
        BusinessLogger.getInstance().log(VoiceAssistantHelper.TAG, "DefaultAudioSource -> RecordDataBuffer stop")
        mStartedFlag.set(false)
        AudioRecordManager.getInstance().removePcm16kConsumer(this)
        mCache.clear()
    }

    companion object {
        fun create(): RecordDataBuffer? {
            return if (!AudioRecordManager.getInstance().isSupported()) {
                null
            } else RecordDataBuffer()
        }
    }

    override fun setPcm16kProvider(pcm16kProvider: Supporter.Pcm16kProvider) {
        // Frames are pushed through onPcm16kFeed, so the provider is not kept.
    }
}
