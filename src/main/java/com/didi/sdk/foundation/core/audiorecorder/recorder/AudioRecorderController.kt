package com.didi.sdk.foundation.core.audiorecorder.recorder

import com.didi.sdk.audiorecorder.model.RecordResult
import com.didi.sdk.foundation.core.audiorecorder.AudioRecordContext
import com.didi.sdk.foundation.core.audiorecorder.ace.AudioRecordAceHelper
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizAudioUploader
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizOrderServingManager
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizOnlineStateManagerDelegate
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizOrderServingManagerDelegate
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizPassportManagerDelegate
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizTtsServiceDelegate
import com.didi.sdk.foundation.core.audiorecorder.mic_permission.MicPermissionChecker
import com.didi.sdk.tools.utils.AsyncTaskRunner
import java.util.concurrent.CopyOnWriteArrayList

/**
 * 录音控制：驱动录音器，结束或切片时上传录音，上传失败的录音留待 resumeUpload 重传。
 * A trip of the serving order is recorded from its begin to its end, and the recording is the order's.
 */
internal class AudioRecorderController(
    private val permissionChecker: MicPermissionChecker,
    private val passportManager: BizPassportManagerDelegate,
    private val onlineStateManager: BizOnlineStateManagerDelegate,
    private val orderServingManager: BizOrderServingManagerDelegate,
    ttsService: BizTtsServiceDelegate
) : BizOrderServingManager.TravelServingStateChangedListener, BizOrderServingManager.OrderOrStateChangedListener {
    /**
     * The helper is built from the TTS delegate and set up in initialize.
     */
    private val aceHelper = AudioRecordAceHelper(ttsService)
    /**
     * Holds records whose upload failed until resumeUpload. Copy-on-write, so adds from upload
     * callbacks never disturb a copy being taken.
     */
    private val pendingUploads = CopyOnWriteArrayList<RecordResult>()
    /**
     * A single shared Runnable, so removeCallbacks can cancel a pending timed stop.
     */
    private val stopTask = Runnable { stop() }
    /**
     * The last order id seen, used to tag recordings at stop. Null before any order arrives.
     */
    private var orderId: String? = null

    fun initialize() {
        // deInit runs first, so a repeated initialize sets the helper up again from scratch.
        aceHelper.deInit()
        aceHelper.doInit()
        AudioRecordContext.listenerDispatcher?.registerTravelServingStateChangedListener(this)
        AudioRecordContext.listenerDispatcher?.registerOrderOrStateChangeListener(this)
    }

    override fun onOrderOrStateChanged(order: BizOrderServingManager.BizOrder) {
        orderId = order.orderId
    }

    override fun onTravelBegin() {
        // Trips without mic permission are not recorded. 0L means no timed stop.
        if (permissionChecker.isMicPermissionGranted()) start(0L)
    }

    override fun onTravelEnd(order: BizOrderServingManager.BizOrder?) {
        // The ending order's id replaces the last one seen, so the stopped recording is tagged
        // with it.
        order?.let { orderId = it.orderId }
        stop()
    }

    // 按业务当前状态同步录音器
    fun prepare() {
        val recorder = AudioRecordContext.recorder()
        if (passportManager.isLogin()) recorder.onLogin() else recorder.onLogout()
        // Permission counts only while online. When offline, the recorder is told it is denied
        // even if the system granted it.
        if (permissionChecker.isMicPermissionGranted() && onlineStateManager.isOnline()) {
            recorder.onMicPermissionGranted()
        } else {
            recorder.onMicPermissionDenied()
        }
    }

    fun isRecording(): Boolean = AudioRecordContext.recorder().isRecording

    fun start(durationInMillis: Long) {
        // The recorder is told permission is granted before starting, because prepare may have
        // told it otherwise.
        AudioRecordContext.recorder().onMicPermissionGranted()
        AudioRecordContext.recorder().startRecord()
        // Any earlier timed stop is cancelled, so only the latest duration applies. For example,
        // start(60000) followed by start(0) records until stop is called.
        AsyncTaskRunner.removeCallbacks(stopTask)
        if (durationInMillis > 0) {
            AsyncTaskRunner.postDelayed(stopTask, durationInMillis)
        }
    }

    fun stop() {
        // Cancels a pending timed stop so it cannot end a later recording.
        AsyncTaskRunner.removeCallbacks(stopTask)
        // A null result means there is nothing to upload.
        AudioRecordContext.recorder().stopRecord(orderId)?.let { upload(it) }
    }

    fun pause() {
        AudioRecordContext.recorder().pauseRecord()
    }

    fun resumeUpload() {
        // Copies and then clears, so records that fail again are re-added by their callbacks
        // instead of being retried in this same pass.
        val pending = ArrayList(pendingUploads)
        pendingUploads.clear()
        pending.forEach { upload(it) }
    }

    // 结束当前录音片段并立即开始下一段
    fun sliceAudioFile() {
        // Does nothing when not recording, so slicing never starts a recording.
        if (!isRecording()) {
            return
        }
        // The finished segment is uploaded under the current order id before the next segment
        // starts.
        AudioRecordContext.recorder().stopRecord(orderId)?.let { upload(it) }
        AudioRecordContext.recorder().startRecord()
    }

    private fun upload(result: RecordResult) {
        // With no uploader, the record is neither sent nor queued for retry.
        val uploader = AudioRecordContext.uploadService ?: return
        uploader.upload(result, object : BizAudioUploader.UploadCallback {
            override fun onSucceed(response: BizAudioUploader.UploadResponse) {
                // A reply with an errno other than 0 is also handled as a failure.
                if (response.errno == 0) {
                    AudioRecordContext.listenerDispatcher?.onSuccess(result)
                } else {
                    onFail(response.errno)
                }
            }

            // -1 marks a failure that has no server errno.
            override fun onFailed() = onFail(-1)

            private fun onFail(errNo: Int) {
                // Queued for resumeUpload. The dispatcher receives no throwable.
                pendingUploads.add(result)
                AudioRecordContext.listenerDispatcher?.onFail(result, errNo, null)
            }
        })
    }
}
