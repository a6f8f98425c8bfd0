package com.didi.sdk.foundation.core.audiorecorder

import android.Manifest
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import com.didi.sdk.business.api.UserInfoProvider
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceManager
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordStateListener
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordUploadListener
import com.didichuxing.backend.DriverApiServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The recording service found through the SPI the way the app's record-config callback reaches it.
 */
@RunWith(RobolectricTestRunner::class)
class AudioRecordServiceTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Both listeners append to one list, so the assertion checks the order across state and upload
     * events.
     */
    private val events = mutableListOf<String>()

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
        // The session must match the user set below, or the upload on stop is rejected.
        val server = DriverApiServer.start(app).apply { addSession("d1", "tk1") }
        val driver = UserInfoProvider.UserInfo().apply { uid = "d1"; token = "tk1" }
        UserInfoProvider.getInstance().setUserInfo(driver)
        // Without this grant startRecord is dropped, as the second test shows.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // as the app's start set it up
        val service = AudioRecordServiceManager.getInstance()
        // Listeners are registered before startRecord so that the "start" event is captured.
        service.registerRecordStateListener(stateListener)
        service.registerRecordUploadListener(uploadListener)
        try {
            service.startRecord()
            assertTrue(service.isRecording())
            // the app's passport manager hands UserInfoProvider's logout to the service: it pauses the
            // recording; signed in again, the stop's upload is accepted
            UserInfoProvider.getInstance().setUserInfo(null)
            assertFalse(service.isRecording())
            // The user signs in again before stopping so the upload carries a valid session.
            UserInfoProvider.getInstance().setUserInfo(driver)
            service.stopRecord()
            // The upload finishes off the main thread; the loop waits up to 5 s for all four
            // events, idling the main looper so posted callbacks run.
            val end = System.currentTimeMillis() + 5000
            while (events.size < 4 && System.currentTimeMillis() < end) { Thread.sleep(10); shadowOf(Looper.getMainLooper()).idle() }
        } finally {
            server.stop()
            UserInfoProvider.getInstance().setUserInfo(null)
        }

        // No "resume" appears: signing in again does not restart the paused recording.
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
