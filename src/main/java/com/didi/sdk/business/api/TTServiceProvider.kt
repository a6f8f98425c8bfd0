package com.didi.sdk.business.api

import androidx.annotation.IntDef
import com.didi.sdk.foundation.tts.PlayStateListener

/**
 * 语音播报服务：播放已合成的语音数据，返回任务 id，可按 id 取消。
 */
interface TTServiceProvider {

    fun playTts(voiceData: ByteArray, @Priority priority: Int, listener: Listener, msgId: String, extInfo: String?): Int

    fun cancelTtsTask(taskId: Int)

    interface Listener : PlayStateListener

    /**
     * Source retention: only lint checks this, and at runtime any Int still reaches playTts.
     */
    @IntDef(PRIORITY_PUSH_MSG, PRIORITY_NAVI, PRIORITY_ORDER, PRIORITY_MANUAL)
    @Retention(AnnotationRetention.SOURCE)
    annotation class Priority

    companion object {
        const val PRIORITY_PUSH_MSG = 0
        const val PRIORITY_NAVI = 1
        const val PRIORITY_ORDER = 2
        const val PRIORITY_MANUAL = 3
    }
}
