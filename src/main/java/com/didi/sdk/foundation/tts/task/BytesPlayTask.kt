package com.didi.sdk.foundation.tts.task

import android.content.Context
import android.media.AudioFormat
import android.media.AudioManager
import android.media.AudioTrack
import com.didi.sdk.foundation.tts.PlayStateListener
import com.didi.sdk.foundation.tts.queue.Priority
import com.didi.sdk.tools.utils.AsyncTaskRunner

/**
 * 播放已合成的 16k 单声道 PCM 数据。
 */
class BytesPlayTask(
    context: Context,
    priority: Priority,
    playData: PlayData,
    listener: PlayStateListener? = null,
    eventId: String? = null,
    extInfo: String? = null,
    businessType: String? = null
) : CommonPlayTask(context, priority, playData, listener, eventId, extInfo, businessType) {

    @Volatile
    private var track: AudioTrack? = null

    override fun play() {
        // This cast throws unless the data is a ByteArray.
        val data = playData.data as ByteArray
        AsyncTaskRunner.execute(Runnable {
            val result = runCatching {
                val audio = AudioTrack(AudioManager.STREAM_MUSIC, SAMPLE_RATE, AudioFormat.CHANNEL_OUT_MONO,
                    AudioFormat.ENCODING_PCM_16BIT, maxOf(data.size, 2), AudioTrack.MODE_STREAM)
                track = audio
                audio.play()
                val written = audio.write(data, 0, data.size)
                // written counts bytes, two per sample. For example, 32000 bytes is 16000 frames,
                // or one second at 16 kHz. Stopping the track ends this wait.
                while (audio.playState == AudioTrack.PLAYSTATE_PLAYING && audio.playbackHeadPosition < written / 2) {
                    Thread.sleep(10)
                }
                audio.stop()
                audio.release()
                written >= 0
            }.getOrDefault(false)
            // Any exception on the worker counts as failure. The result is posted back through
            // AsyncTaskRunner.post.
            AsyncTaskRunner.post(Runnable { if (result) complete() else fail() })
        })
    }

    override fun stop() {
        runCatching { track?.stop() }
    }

    companion object {
        private const val SAMPLE_RATE = 16000
    }
}
