package com.peltelin.driver.app.third.audiorecorder

import android.Manifest
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import android.os.Looper
import com.didi.sdk.business.api.ApolloManager
import com.didi.sdk.business.api.UserInfoProvider
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordUploadListener
import com.didi.sdk.foundation.core.audiorecorder.api.MicPermissionCheckCallback
import com.didichuxing.backend.DriverApiServer
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceManager
import com.didi.sdk.foundation.permission.R
import com.didi.sdk.tools.widgets.KfTextView
import com.didi.security.onesdk.OneSdkAudioManager
import com.peltelin.driver.MainActivity
import com.peltelin.driver.app.AppHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.io.File
import java.util.concurrent.LinkedBlockingQueue

/** The recording service as the app's start sets it up (AudioRecorderInitHelper). */
@RunWith(RobolectricTestRunner::class)
class AudioRecorderSetupTest {

    @Test
    fun theStartInitsTheServiceWithTheAudioFolderAndItsPermissionCardShowsInThePage() {
        // Nothing is set up here; the folder and the service are checked as the app's start left
        // them.
        val app = AppHolder.getApplication()
        assertEquals(File(app.filesDir, "hh_audio_dir").absolutePath, RecordInfoStore.recordPath)
        assertTrue(AudioRecordServiceManager.getInstance().isInitialized())

        val page = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Constructing the card adds its view straight onto the page's decor view, which the
        // assertSame checks.
        val card = BizPermissionFloatCardViewImpl(page).view!!
        assertEquals(R.id.permissionTips, card.id)
        assertSame(page.window.decorView, card.parent)
        // A second instance sets the text, and the lookup through the decor view must find it
        // there.
        BizPermissionFloatCardViewImpl(page).setContent("Allow the microphone")
        assertEquals("Allow the microphone", page.window.decorView.findViewById<KfTextView>(R.id.permissionTipsContentView)!!.text.toString())
    }

    @Test
    fun aServingRecordingWaitsWhileTheOtherRecorderHoldsTheMicrophone() {
        // The toggle is written and refreshed before recording so the voice-collect check is on.
        File(AppHolder.getApplication().filesDir, "apollo/gulf_driver.json").apply { parentFile!!.mkdirs() }
            .writeText("""{"hhdriver_voice_collect_check_logic_control": {"allow": true}}""")
        ApolloManager.getInstance().refresh()
        // The other recorder holds the microphone before the start. The first check therefore logs
        // status 1 and not finished, and releasing the microphone gives the second check, finished
        // and status 0.
        OneSdkAudioManager.setRecording(true)

        AudioRecordServingCacheManager.startRecord(AudioRecordServingStartType.TYPE_ORDER_STATUS_CHANGE)
        OneSdkAudioManager.setRecording(false)

        val checks = ShadowLog.getLogsForTag("Omega").filter { it.msg.contains("tech_voice_collect_check") }.map { it.msg }
        // Exactly two checks are expected: one while the microphone is held and one after it is
        // released.
        assertEquals(2, checks.size)
        assertTrue(checks[0], checks[0].contains("voice_collect_finished=0") && checks[0].contains("voice_collect_status=1"))
        assertTrue(checks[1], checks[1].contains("voice_collect_finished=1") && checks[1].contains("voice_collect_status=0"))
        assertTrue(ShadowLog.getLogsForTag("AudioRecorderInitHelper").any { it.msg == "AudioRecordServingCacheManager -> startRecord: type_order_status_change" })
    }

    @Test
    fun aFinishedRecordingIsUploadedToTheDriverApiAndOneRefusedBeforeSignInIsSentOnResume() {
        val app = AppHolder.getApplication()
        // The server knows d1/tk1, but nobody is logged in yet, so the first upload must be
        // refused with ERRNO_NOT_LOGIN.
        val server = DriverApiServer.start(app).apply { addSession("d1", "tk1") }
        // Listener calls may come from other threads, so they are queued and next() polls the
        // queue. 0 stands for success.
        val results = LinkedBlockingQueue<Int>()
        val service = AudioRecordServiceManager.getInstance()
        service.registerRecordUploadListener(object : AudioRecordUploadListener {
            override fun onSuccess(record: AudioRecordUploadListener.SimpleRecord) { results += 0 }
            override fun onFail(record: AudioRecordUploadListener.SimpleRecord, errNo: Int, throwable: Throwable?) { results += errNo }
        })
        fun next(): Int? {
            val end = System.currentTimeMillis() + 5000
            // The main looper is idled in the loop because results may be posted to it.
            while (results.isEmpty() && System.currentTimeMillis() < end) { Thread.sleep(10); shadowOf(Looper.getMainLooper()).idle() }
            return results.poll()
        }
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        try {
            service.startRecord()
            service.stopRecord()
            assertEquals(DriverApiServer.ERRNO_NOT_LOGIN, next())

            // Logging in and resuming sends the refused record again, and this time it succeeds.
            UserInfoProvider.getInstance().setUserInfo(UserInfoProvider.UserInfo().apply { uid = "d1"; token = "tk1" })
            service.resumeUploadTasks()
            assertEquals(0, next())
        } finally {
            // The server is stopped and the user cleared even when an assertion fails.
            server.stop()
            UserInfoProvider.getInstance().setUserInfo(null)
        }
    }

    @Test
    fun askingForTheMicrophoneInAPageShowsTheAppsPromptWhoseCancelIsADenial() {
        // The permission is denied so that the request has to show the app's prompt.
        shadowOf(AppHolder.getApplication()).denyPermissions(Manifest.permission.RECORD_AUDIO)
        val page = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val answers = mutableListOf<String>()
        AudioRecordServiceManager.getInstance().requestMicPermission(page, object : MicPermissionCheckCallback {
            override fun onSuccess() { answers += "granted" }
            override fun onFail() { answers += "denied" }
        })
        shadowOf(Looper.getMainLooper()).idle()

        val prompt = page.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().single()
        // The second child of the button row is taken as cancel. Tapping it must give exactly one
        // denial.
        prompt.requireView().findViewById<ViewGroup>(com.didi.sdk.business.view.R.id.ll_buttons).getChildAt(1).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("denied"), answers)
    }
}
