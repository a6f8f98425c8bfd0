/*
 * Adds interruption and failure callbacks, keyed by task id, to playback listening.
 */
package com.didi.sdk.foundation.tts

interface PlayStateListener2 : PlayStateListener {

    // 语音播报被打断
    fun onPlayInterrupt(taskId: Int)

    // 语音播报失败
    fun onPlayError(taskId: Int)
}
