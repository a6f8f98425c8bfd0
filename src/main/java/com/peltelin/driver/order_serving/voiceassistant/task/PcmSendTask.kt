/*
 * Streams PCM frames from a voice data source to the speech server on an IO coroutine.
 * startSendData launches a loop that builds the source once the audio recorder is recording and
 * forwards each non-null frame. After repeated empty polls, the loop rebuilds the source. The
 * source field is shared state. The loop runs only while it is non-null, so stopDataSrc ends
 * streaming, and onDestroyTask also cancels the scope.
 */
package com.peltelin.driver.order_serving.voiceassistant.task

import com.didi.sdk.audiorecorder.AudioRecorder
import com.peltelin.driver.app.AppHolder
import com.didi.sdk.business.api.BusinessLogger
import com.peltelin.driver.order_serving.voiceassistant.VoiceAssistantHelper
import com.peltelin.driver.order_serving.voiceassistant.interfaces.IVoiceDataSource
import com.weltetor.didispeech.client.DriverSpeechServer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

open class PcmSendTask {

    private var mRetryCount = 0
    private val MAX_RETRY_COUNT = 100
    private var mVoiceDataSrc: IVoiceDataSource? = null

    private val mCoroutineScope = CoroutineScope(Dispatchers.IO)

    @Synchronized
    fun startSendData() {
        // A source already being present means a loop is running, so the call is ignored.
        if (mVoiceDataSrc != null) {
            return
        }
        BusinessLogger.getInstance().log("VoiceAssistantHelper -> ", "PcmSendTask -> startSendData")
        mCoroutineScope.launch {
            startDataSrc()
            while (isActive && mVoiceDataSrc != null) {
                val byteArr = mVoiceDataSrc?.fetchPcm16kVoiceFrame()
                if (byteArr != null) {
                    // Send failures are only printed, and the loop keeps polling.
                    try {
                        DriverSpeechServer.getInstance(AppHolder.getApplication())
                            .sendPcmData(byteArr, byteArr.size)
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                } else {
                    // No frame available: retry up to MAX_RETRY_COUNT times, then rebuild the data source
                    if (mRetryCount < MAX_RETRY_COUNT) {
                        // Frames that arrive do not reset this count, so it totals all empty polls
                        // since the last rebuild. The 101st empty poll triggers a rebuild.
                        ++mRetryCount
                    } else {
                        startDataSrc()
                    }
                }
            }

            stopDataSrc()
        }
    }

    /**
     * 构造数据源
     */
    private fun startDataSrc() {
        BusinessLogger.getInstance().log("VoiceAssistantHelper -> ", "PcmSendTask -> startDataSrc")
        stopDataSrc()
        // This loop polls repeatedly, with no delay, until the recorder reports recording or the
        // scope is cancelled.
        while (mCoroutineScope.isActive && mVoiceDataSrc == null) {
            if (AudioRecorder.getInstance().isRecording) {
                mVoiceDataSrc = VoiceAssistantHelper.createAudioSource()
            }
        }
        mVoiceDataSrc?.start()
        // The reset gives each fresh source the full retry allowance.
        mRetryCount = 0
    }

    fun stopDataSrc() {
        BusinessLogger.getInstance().log("VoiceAssistantHelper -> ", "PcmSendTask -> stopDataSrc")
        mVoiceDataSrc?.stop()
        // Nulling the field ends the send loop at its next check.
        mVoiceDataSrc = null;
    }

    fun onDestroyTask() {
        BusinessLogger.getInstance().log("VoiceAssistantHelper -> ", "PcmSendTask -> onDestroyTask")
        stopDataSrc()
        // Cancelling makes isActive false, ending both the send loop and the wait in startDataSrc.
        mCoroutineScope.cancel()
    }
}
