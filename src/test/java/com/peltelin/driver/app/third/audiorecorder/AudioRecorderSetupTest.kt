package com.peltelin.driver.app.third.audiorecorder

import com.didi.sdk.business.api.ApolloManager
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceManager
import com.didi.sdk.foundation.permission.R
import com.didi.sdk.tools.widgets.KfTextView
import com.didi.security.onesdk.OneSdkAudioManager
import com.peltelin.driver.MainActivity
import com.peltelin.driver.app.AppHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import java.io.File

/** The recording service as the app's start sets it up (AudioRecorderInitHelper). */
@RunWith(RobolectricTestRunner::class)
class AudioRecorderSetupTest {

    @Test
    fun theStartInitsTheServiceWithTheAudioFolderAndItsPermissionCardShowsInThePage() {
        val app = AppHolder.getApplication()
        assertEquals(File(app.filesDir, "hh_audio_dir").absolutePath, RecordInfoStore.recordPath)
        assertTrue(AudioRecordServiceManager.getInstance().isInitialized())

        val page = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        AudioRecorderInitHelper.BizAudioRecordBizManagers(AudioRecorderInitHelper.BizAudioRecordConfig("77", RecordInfoStore.recordPath))
            .viewService.createPermissionFloatCardView(page).setContent("Allow the microphone")
        assertEquals("Allow the microphone", page.window.decorView.findViewById<KfTextView>(R.id.permissionTipsContentView)!!.text.toString())
    }

    @Test
    fun aServingRecordingWaitsWhileTheOtherRecorderHoldsTheMicrophone() {
        File(AppHolder.getApplication().filesDir, "apollo/gulf_driver.json").apply { parentFile!!.mkdirs() }
            .writeText("""{"hhdriver_voice_collect_check_logic_control": {"allow": true}}""")
        ApolloManager.getInstance().refresh()
        OneSdkAudioManager.setRecording(true)

        AudioRecordServingCacheManager.startRecord(AudioRecordServingStartType.TYPE_ORDER_STATUS_CHANGE)
        OneSdkAudioManager.setRecording(false)

        val checks = ShadowLog.getLogsForTag("Omega").filter { it.msg.contains("tech_voice_collect_check") }.map { it.msg }
        assertEquals(2, checks.size)
        assertTrue(checks[0], checks[0].contains("voice_collect_finished=0") && checks[0].contains("voice_collect_status=1"))
        assertTrue(checks[1], checks[1].contains("voice_collect_finished=1") && checks[1].contains("voice_collect_status=0"))
        assertTrue(ShadowLog.getLogsForTag("AudioRecorderInitHelper").any { it.msg == "AudioRecordServingCacheManager -> startRecord: type_order_status_change" })
    }
}
