/*
 * Speaks text through a SpeechSynthesizer as numbered tasks, and both play and cancel track a
 * single current task id. The constructor only sets engine parameters, and init() starts the
 * engine through initEngine. Each play sends the text to domain-voice synthesis if it contains a
 * keyword read from resources, and to synthesizeAndSpeak otherwise. A busy engine gets one
 * cancel-and-retry, while other failures are logged and reported through the listener's
 * onSegmentError.
 */
package com.didi.sdk.foundation.tts.engine

import android.content.Context
import com.didi.sdk.foundation.tts.R
import com.didi.sdk.business.api.BusinessLogger
import com.didi.sdk.foundation.tts.TtsTaskLifecycleCallback
import com.didi.speechsynthesizer.SpeechSynthesizer
import com.didi.speechsynthesizer.config.SpeechConstants
import com.didi.speechsynthesizer.publicutility.Utils

class TextToSpeechSynthesizer(private val context: Context) {

    private val synthesizer: SpeechSynthesizer

    /**
     * Lazy, so the resource string is first read on the first speak call.
     */
    private val mDomainKeyWords: String by lazy {
        context.resources.getString(R.string.tts_domain_send_some_passenger)
    }

    private var mTaskCallback: TtsTaskLifecycleCallback? = null
    /**
     * Starts at -1 for no task. Play sets it before speaking, even if that speak then fails, and
     * cancel never clears it.
     */
    private var mCurrentTaskId = -1

    init {
        synthesizer = SpeechSynthesizer.newInstance(1, context, SynthesizerListener(-1, null, null))
        synthesizer.setParam("vol", "115")
        synthesizer.setParam("spd", "125")
        synthesizer.setParam("/tts/speech_chn_didi", Utils.AssetsFileToString(context, SpeechConstants.TTS_SPEECH_MODLE))
        synthesizer.setParam("/tts/text_hts_didi.dat", Utils.AssetsFileToString(context, SpeechConstants.TTS_TEXT_MODLE))
        synthesizer.setParam("param_stream_type", 3)
    }

    fun init() {
        val retSynthesizer = synthesizer.initEngine()
        BusinessLogger.getInstance().log("init tts engine: " + retSynthesizer)
    }

    fun setTaskLifecycleListener(callback: TtsTaskLifecycleCallback?) {
        mTaskCallback = callback
    }

    fun play(words: String, taskId: Int, listener: TtsPlayer.Listener? = null): Boolean {
        return play(words, taskId, listener, true)
    }

    /**
     * Only the public play passes needRetry as true, and the retry passes false, so there is at
     * most one recursion. Example: the first attempt returns 2003, so the engine is cancelled and
     * play runs again; if that also returns 2003, onSegmentError(taskId) fires and the result is
     * false.
     */
    private fun play(words: String, taskId: Int, listener: TtsPlayer.Listener?, needRetry: Boolean = false): Boolean {
        var ok = false
        mCurrentTaskId = taskId
        val code = speak(words, taskId, listener)
        when (code) {
            0 -> { // no error
                ok = true
            }
            ERR_ENGINE_IS_BUSY_NOW -> {
                if (needRetry) {
                    BusinessLogger.getInstance().log("engine busy for task: $taskId, code = $code")
                    // cancel the current task & retry once
                    synthesizer.cancel()
                    ok = play(words, taskId, listener, false)
                    return ok
                } else {
                    BusinessLogger.getInstance().log("engine failed to retry for task: $taskId, code = $code")
                    listener?.onSegmentError(taskId)
                }
            }
            else -> {
                BusinessLogger.getInstance().log("engine failed to play tts task: $taskId, code = $code")
                listener?.onSegmentError(taskId)
            }
        }
        return ok
    }

    private fun speak(words: String, taskId: Int, listener: TtsPlayer.Listener?): Int {
        var code = 0
        if (words.contains(mDomainKeyWords)) {
            BusinessLogger.getInstance().log("engine play domain tts task: $taskId ~ $words")
            // Each request gets a new SynthesizerListener holding the callback set at that moment,
            // so a later setTaskLifecycleListener does not reach requests already started.
            code = synthesizer.synthesizeDomainVoice(words, null, SynthesizerListener(taskId, listener, mTaskCallback))
        } else {
            BusinessLogger.getInstance().log("engine play tts task: $taskId ~ $words")
            code = synthesizer.synthesizeAndSpeak(words, true, SynthesizerListener(taskId, listener, mTaskCallback))
        }
        return code
    }

    /**
     * Returns the id that was cancelled, or null if nothing was cancelled.
     */
    fun cancel(id: Int): Int? {
        var canceledTaskId: Int? = null
        // && binds tighter than ||. A positive id cancels only the matching current task, any
        // negative id always cancels, and zero never does. With current 5: cancel(5) gives 5,
        // cancel(4) gives null, cancel(-1) gives -1.
        if (id > 0 && mCurrentTaskId > 0 && mCurrentTaskId == id || id < 0) {
            canceledTaskId = id
        }
        if (canceledTaskId != null) {
            BusinessLogger.getInstance().log("engine cancel $id")
            // The callback is notified before the engine cancels, with the id as passed, which may
            // be negative.
            mTaskCallback?.onTaskCancelled(id)
            synthesizer.cancel()
        }
        return canceledTaskId
    }

    /**
     * Locks on this instance; no other method here takes that lock.
     */
    @Synchronized
    fun release() {
        synthesizer.releaseSynthesizer()
    }

    companion object {

        private const val ERR_ENGINE_IS_BUSY_NOW = 2003
    }

}
