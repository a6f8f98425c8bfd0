package com.didi.sdk.foundation.tts

import com.didi.sdk.business.api.TTServiceProvider
import com.didi.sdk.foundation.msg_audio_player.HandleManager
import com.didi.sdk.foundation.msg_audio_player.SpiDepsApi
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowTextToSpeech

/**
 * Speech through the TTS facade, its queue, the player and the synthesizer handed on to the
 * platform's text-to-speech.
 */
@RunWith(RobolectricTestRunner::class)
class TtsHelperTest {

    private val events = mutableListOf<String>()

    private inner class Recorder(val name: String) : TTServiceProvider.Listener, PlayStateListener2 {
        override fun onPlayStart(taskId: Int) { events += "$name start" }
        override fun onPlayComplete(taskId: Int) { events += "$name done" }
        override fun onVoicePlayStateChanged(start: Boolean) {}
        override fun onPlayInterrupt(taskId: Int) { events += "$name interrupted" }
        override fun onPlayError(taskId: Int) { events += "$name error" }
    }

    @Test
    fun textIsSpokenAndTheQueuePlaysHigherPriorityFirst() {
        TtsHelper.play("first", listener = Recorder("a"))
        TtsHelper.play("second", listener = Recorder("b"))
        TtsHelper.playManual("manual", Recorder("c"))
        TtsHelper.cancel(TtsHelper.play(arrayOf("cancelled")))
        ShadowLooper.idleMainLooper()

        val tts = ShadowTextToSpeech.getLastTextToSpeechInstance()
        assertEquals(listOf("first", "manual", "second"), shadowOf(tts).spokenTextList)
        assertEquals(listOf("a start", "a done", "c start", "c done", "b start", "b done"), events)
    }

    @Test
    fun unsupportedDataIsRefusedAndAnUnusedDmcHandleIsCancelled() {
        assertEquals(-1, TtsHelper.play(3.5))

        TtsHelper.play("busy", listener = Recorder("a"))
        val handle = SpiDepsApi.playTtsFromDmc(ByteArray(320), TTServiceProvider.PRIORITY_PUSH_MSG, Recorder("dmc"), "m1", null)
        HandleManager.getInstance().put(HandleManager.getInstance().toKey("uri", "m1"), handle)
        HandleManager.getInstance().releaseUnused()
        TtsHelper.cancel(TtsHelper.play("busy", listener = Recorder("b")))
        TtsHelper.cancelAll()

        assertEquals(listOf("a start", "a interrupted"), events)
    }
}
