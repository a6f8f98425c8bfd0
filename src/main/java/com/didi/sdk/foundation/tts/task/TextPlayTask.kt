package com.didi.sdk.foundation.tts.task

import android.content.Context
import com.didi.sdk.foundation.tts.PlayStateListener
import com.didi.sdk.foundation.tts.engine.TtsPlayer
import com.didi.sdk.foundation.tts.queue.Priority

/**
 * 文本播报：交给合成引擎。
 */
open class TextPlayTask(
    context: Context,
    priority: Priority,
    playData: PlayData,
    listener: PlayStateListener? = null,
    eventId: String? = null,
    extInfo: String? = null,
    businessType: String? = null
) : CommonPlayTask(context, priority, playData, listener, eventId, extInfo, businessType), TtsPlayer.Listener {

    protected open fun text(): String = playData.data as String

    override fun play() {
        TtsPlayer.play(text(), id, this)
    }

    override fun stop() {
        TtsPlayer.cancel(id)
    }

    override fun onTTSPlayerError(id: Int) = fail()

    override fun onNewSegmentComplete(id: Int) = complete()

    override fun onSegmentError(id: Int) = fail()
}
