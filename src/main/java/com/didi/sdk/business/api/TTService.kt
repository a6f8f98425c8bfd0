package com.didi.sdk.business.api

import com.didi.sdk.foundation.tts.TtsHelper
import com.didi.sdk.foundation.tts.queue.Priority

/**
 * 语音播报服务的实现：交给 TtsHelper 的 DMC 播报队列。
 */
class TTService private constructor() : TTServiceProvider {

    override fun playTts(voiceData: ByteArray, priority: Int, listener: TTServiceProvider.Listener, msgId: String, extInfo: String?): Int =
        TtsHelper.playFromDMC(voiceData, Priority.values().firstOrNull { it.level == priority }, listener, msgId, extInfo)

    override fun cancelTtsTask(taskId: Int) = TtsHelper.cancel(taskId)

    companion object {
        private val INSTANCE = TTService()

        @JvmStatic
        fun getTtsService(): TTService = INSTANCE
    }
}
