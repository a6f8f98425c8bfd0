package com.didi.sdk.foundation.tts.task

import android.content.Context
import com.didi.sdk.foundation.tts.PlayStateListener
import com.didi.sdk.foundation.tts.queue.Priority

/**
 * 按字符串资源 id 播报。
 */
class IdPlayTask(
    context: Context,
    priority: Priority,
    playData: PlayData,
    listener: PlayStateListener? = null,
    eventId: String? = null,
    extInfo: String? = null,
    businessType: String? = null
) : TextPlayTask(context, priority, playData, listener, eventId, extInfo, businessType) {

    override fun text(): String = context.getString(playData.data as Int)
}
