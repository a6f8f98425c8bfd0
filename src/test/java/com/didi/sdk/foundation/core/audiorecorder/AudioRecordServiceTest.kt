package com.didi.sdk.foundation.core.audiorecorder

import android.Manifest
import android.content.Context
import androidx.fragment.app.FragmentActivity
import org.robolectric.RuntimeEnvironment
import com.didi.sdk.audiorecorder.model.RecordResult
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordConfig
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.*
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceManager
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordStateListener
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordUploadListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import android.app.Application

/**
 * The recording service found through the SPI the way the app's record-config callback reaches it.
 */
@RunWith(RobolectricTestRunner::class)
class AudioRecordServiceTest {

    private val app = RuntimeEnvironment.getApplication()
    private val events = mutableListOf<String>()
    private val loginListeners = mutableListOf<BizPassportManager.LoginStateChangedListener>()

    private val managers = object : AudioRecordServiceConfig.AudioRecordBizManagers {
        override val passportManager = object : BizPassportManager {
            override fun isLogin() = true
            override fun registerLoginStateChangedListener(listener: BizPassportManager.LoginStateChangedListener) { loginListeners += listener }
            override fun unregisterLoginStateChangedListener(listener: BizPassportManager.LoginStateChangedListener) { loginListeners -= listener }
        }
        override val onlineStateManager: BizOnlineStateManager? = null
        override val orderServingManager: BizOrderServingManager? = null
        override val ttsService: TtsService? = null
        override val eventTracker: BizEventTracker? = null
        override val logger: BizLogger? = null
        override val viewService: BizViewService? = null
        override val audioUploader = object : BizAudioUploader {
            override fun upload(record: RecordResult, callback: BizAudioUploader.UploadCallback) =
                callback.onSucceed(BizAudioUploader.UploadResponse())
        }
    }

    private fun config() = object : AudioRecordServiceConfig {
        override val appContext: Context = app
        override val isDebuggable = true
        override val topActivity: FragmentActivity? = null
        override val bizManagers = managers
    }

    private val stateListener = object : AudioRecordStateListener {
        override fun onAudioRecordStart() { events += "start" }
        override fun onAudioRecordResume() { events += "resume" }
        override fun onAudioRecordPause() { events += "pause" }
        override fun onAudioRecordStop() { events += "stop" }
    }

    private val uploadListener = object : AudioRecordUploadListener {
        override fun onSuccess(record: AudioRecordUploadListener.SimpleRecord) { events += "uploaded" }
        override fun onFail(record: AudioRecordUploadListener.SimpleRecord, errNo: Int, throwable: Throwable?) { events += "failed" }
    }

    @Test
    fun recordsWithMicPermissionFansOutEventsAndUploadsOnStop() {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val service = AudioRecordServiceManager.getInstance()
        service.init(AudioRecordConfig(), config())
        service.registerRecordStateListener(stateListener)
        service.registerRecordUploadListener(uploadListener)

        service.startRecord()
        assertTrue(service.isRecording())
        // the dispatcher is registered on the passport manager at init: a logout pauses the recording
        loginListeners.single().onLoginStateChanged(false)
        assertFalse(service.isRecording())
        service.stopRecord()
        ShadowLooper.idleMainLooper()

        assertEquals(listOf("start", "pause", "stop", "uploaded"), events)
    }

    @Test
    fun startWithoutMicPermissionIsDropped() {
        shadowOf(app).denyPermissions(Manifest.permission.RECORD_AUDIO)
        // as the app's start set it up
        val service = AudioRecordServiceManager.getInstance()
        assertFalse(service.isMicPermissionGranted())

        service.startRecord()

        assertFalse(service.isRecording())
    }
}
