/*
 * Holds one shared TextToSpeechSynthesizer, built on the first play from the context stored by
 * init, so init must run before play. The lifecycle callback is kept in a field so that an engine
 * built later still gets it. Release drops the engine so the next play builds a new one.
 */
package com.didi.sdk.foundation.tts.engine

import android.content.Context
import com.didi.sdk.foundation.tts.TtsTaskLifecycleCallback

object TtsPlayer {

    interface Listener {

        fun onTTSPlayerError(id: Int)
        fun onNewSegmentComplete(id: Int)
        fun onSegmentError(id: Int)
    }

    private lateinit var mContext: Context

    private var mSpeechEngine: TextToSpeechSynthesizer? = null
    private var mListener: TtsTaskLifecycleCallback? = null

    @Synchronized
    fun init(context: Context) {
        // Only the application context is kept, so this singleton holds no activity. A play before
        // init throws, because the lateinit field is read while still unset.
        mContext = context.applicationContext
    }

    fun play(text: String, taskId: Int, listener: Listener): Boolean {
        var synthesizer = mSpeechEngine
        if (synthesizer == null) {
            synthesizer = TextToSpeechSynthesizer(mContext)
            // The stored callback is attached before init, so a new engine has it from its first
            // task.
            synthesizer.setTaskLifecycleListener(mListener)
            synthesizer.init()
            mSpeechEngine = synthesizer
        }
        return synthesizer.play(text, taskId, listener)
    }

    // Failures are swallowed and reported as null.
    fun cancel(taskId: Int) = runCatching {
        mSpeechEngine?.cancel(taskId)
    }.getOrNull()

    /**
     * The engine reference is cleared after release, so a later play creates a new one.
     */
    fun release() = runCatching {
        mSpeechEngine?.release().also { mSpeechEngine = null }
    }.getOrNull()

    fun setTaskLifecycleListener(callback: TtsTaskLifecycleCallback?) {
        mListener = callback
        mSpeechEngine?.setTaskLifecycleListener(callback)
    }
}
