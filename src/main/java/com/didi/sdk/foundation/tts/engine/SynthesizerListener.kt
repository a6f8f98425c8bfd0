package com.didi.sdk.foundation.tts.engine

import com.didi.sdk.foundation.tts.TtsTaskLifecycleCallback
import com.didi.speechsynthesizer.SpeechSynthesizer
import com.didi.speechsynthesizer.SpeechSynthesizerListener

/**
 * 把合成引擎一次任务的回调转给播放器监听与任务生命周期回调。
 */
class SynthesizerListener(
    private val taskId: Int,
    private val listener: TtsPlayer.Listener?,
    private val taskCallback: TtsTaskLifecycleCallback?
) : SpeechSynthesizerListener {

    override fun onSpeechStart(synthesizer: SpeechSynthesizer) {
        taskCallback?.onTaskStart(taskId)
    }

    override fun onSpeechFinish(synthesizer: SpeechSynthesizer) {
        // The player listener is called first, then the lifecycle callback.
        listener?.onNewSegmentComplete(taskId)
        taskCallback?.onTaskComplete(taskId)
    }

    override fun onCancel(synthesizer: SpeechSynthesizer) {
    }

    override fun onError(synthesizer: SpeechSynthesizer, code: Int) {
        // An error reaches only the player listener. The lifecycle callback gets no completion for
        // that task.
        listener?.onTTSPlayerError(taskId)
    }
}
