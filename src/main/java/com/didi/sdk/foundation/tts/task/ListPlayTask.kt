package com.didi.sdk.foundation.tts.task

import android.content.Context
import com.didi.sdk.foundation.tts.PlayStateListener
import com.didi.sdk.foundation.tts.queue.Priority

/**
 * 混合播报：依次播放列表中的每一项，全部播完算完成。
 */
class ListPlayTask(
    context: Context,
    priority: Priority,
    playData: PlayData,
    listener: PlayStateListener? = null,
    eventId: String? = null,
    extInfo: String? = null,
    businessType: String? = null
) : CommonPlayTask(context, priority, playData, listener, eventId, extInfo, businessType) {

    private var current: CommonPlayTask? = null
    private var index = 0

    override fun play() {
        val items = (playData.data as List<*>).filterIsInstance<PlayData>()
        if (index >= items.size) {
            complete()
            return
        }
        val child = of(context, priority, items[index++])
        current = child
        if (child == null) play() else child.start { play() }
    }

    override fun stop() {
        index = Int.MAX_VALUE
        current?.cancel()
    }
}
