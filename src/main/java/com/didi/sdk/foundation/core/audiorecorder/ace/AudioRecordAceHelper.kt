/*
 * Forwards TTS audio chunks from listener callbacks to the shared TtsDataWriter singleton. doInit
 * starts the writer and then registers this listener; deInit unregisters it and then stops and
 * releases the writer. Each chunk goes to AsyncTaskRunner.postDelayed, and the posted task runs
 * the write through AsyncTaskRunner.execute. A stop for the current task queues a stop of the
 * writer the same way. Two task ids record the current task and the last stopped one, so chunks
 * that still arrive for a stopped task are dropped.
 */
package com.didi.sdk.foundation.core.audiorecorder.ace

import com.didi.sdk.audiorecorder.service.multiprocess.tts.TtsDataWriter
import com.didi.sdk.business.api.BusinessLogger
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizTtsServiceDelegate
import com.didi.sdk.tools.utils.AsyncTaskRunner

/**
 * 和音录核心服务协作的helper，负责TTS推流
 */
class AudioRecordAceHelper(private val _ttsService: BizTtsServiceDelegate) :
    AudioRecordServiceConfig.AudioRecordBizManagers.TtsService.TtsListener {
    /**
     * Delay given to postDelayed before each write or stop is queued for background execution.
     */
    private val mTransferDelay = 20L

    /**
     * Id from the latest onTtsStart call, set to -1 once that task stops.
     */
    private var mCurrTaskId = 0
    /**
     * Id of the last stopped task; onTtsStart ignores chunks carrying this id.
     */
    private var mCanceledTaskId = 0

    public fun doInit() {
        BusinessLogger.getInstance()
            .info("AudioRecordAceHelper -> 初始化")

        TtsDataWriter.getInstance()
            .start()
        // Registered only after the writer is started, so the first chunk has a running writer to
        // go to.
        _ttsService.registerTtsListener(this)
    }

    public fun deInit() {
        BusinessLogger.getInstance()
            .info("AudioRecordAceHelper -> 反初始化")
        _ttsService.unregisterTtsListener(this)
        TtsDataWriter.getInstance().stop()
        TtsDataWriter.getInstance().release()
    }

    //tts 推流回调
    override fun onTtsStart(taskId: Int, data: ByteArray?, len: Int) {
        // Stored before the checks, so a skipped chunk still lets the next onTtsStop for this id
        // match.
        mCurrTaskId = taskId
        if (data == null || data.isEmpty() || len <= 0 || mCanceledTaskId == taskId) {
            return
        }
        writeData(data, len)
    }

    //tts 结束回调
    override fun onTtsStop(taskId: Int) {
        // A stop for any other id, such as 3 while task 5 is current, changes nothing.
        if (mCurrTaskId == taskId) {
            mCanceledTaskId = taskId
            mCurrTaskId = -1
            clearData()
        }
    }

    private fun writeData(data: ByteArray, len: Int) {
        AsyncTaskRunner.postDelayed(Runnable { writeDataAsync(data, len) }, mTransferDelay)
    }

    private fun clearData() {
        AsyncTaskRunner.postDelayed(Runnable { stopTtsAsync() }, mTransferDelay)
    }

    companion object {
        private fun writeDataAsync(data: ByteArray, len: Int) {
            AsyncTaskRunner.execute(Runnable { writeDataToService(data, len) })
        }

        private fun writeDataToService(data: ByteArray, len: Int) {
            TtsDataWriter.getInstance().write(data, 0, len)
        }

        private fun stopTtsAsync() {
            AsyncTaskRunner.execute(Runnable { stopTts() })
        }

        private fun stopTts() {
            TtsDataWriter.getInstance().stop()
        }
    }
}
