package com.didi.sdk.foundation.tts.engine

import android.content.Context
import com.didi.sdk.foundation.tts.TtsTaskLifecycleCallback
import com.didi.sdk.foundation.tts.queue.TaskQueue

/**
 * 语音引擎入口：初始化、释放播放器并登记任务生命周期回调。
 */
object SpeechEngine {

    fun init(context: Context) = TtsPlayer.init(context)

    fun release() {
        // The queue is emptied before the player is released, so no queued task starts on a
        // released player.
        TaskQueue.getInstance().cancelAll()
        TtsPlayer.release()
    }

    fun registerTaskCallback(callback: TtsTaskLifecycleCallback?) = TtsPlayer.setTaskLifecycleListener(callback)
}
