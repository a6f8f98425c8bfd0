/*
 * Callbacks for speech playback start and completion per task id, plus overall playing-state
 * changes.
 */
package com.didi.sdk.foundation.tts

interface PlayStateListener {

    // 语音播报开始
    fun onPlayStart(taskId: Int)

    // 语音播报完成
    fun onPlayComplete(taskId: Int)

    // TTS 播放状态变化回调
    fun onVoicePlayStateChanged(start: Boolean)
}
