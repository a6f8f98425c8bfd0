package com.didi.sdk.foundation.tts.task

import android.content.Context
import android.media.MediaPlayer
import com.didi.sdk.foundation.tts.PlayStateListener
import com.didi.sdk.foundation.tts.queue.Priority
import java.io.File

/**
 * 播放语音文件。
 */
class FilePlayTask(
    context: Context,
    priority: Priority,
    playData: PlayData,
    listener: PlayStateListener? = null,
    eventId: String? = null,
    extInfo: String? = null,
    businessType: String? = null
) : CommonPlayTask(context, priority, playData, listener, eventId, extInfo, businessType) {

    private var player: MediaPlayer? = null

    override fun play() {
        val file = playData.data as File
        // A missing file fails at once, which still hands the queue on to the next task.
        if (!file.exists()) {
            fail()
            return
        }
        val mediaPlayer = MediaPlayer()
        player = mediaPlayer
        mediaPlayer.setOnCompletionListener { it.release(); complete() }
        // Returning true marks the error as handled, so no completion callback follows.
        mediaPlayer.setOnErrorListener { mp, _, _ -> mp.release(); fail(); true }
        runCatching {
            mediaPlayer.setDataSource(file.absolutePath)
            // prepare() is synchronous and blocks the calling thread until the file is ready.
            mediaPlayer.prepare()
            mediaPlayer.start()
        }.onFailure { mediaPlayer.release(); fail() }
    }

    override fun stop() {
        runCatching { player?.stop(); player?.release() }
    }
}
