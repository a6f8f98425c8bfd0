package com.didi.sdk.foundation.tts.task

import android.content.Context
import com.didi.sdk.foundation.tts.PlayStateListener
import com.didi.sdk.foundation.tts.PlayStateListener2
import com.didi.sdk.foundation.tts.queue.Priority

/**
 * 一次播报任务；任务 id 为 hashCode。结束（完成、失败或打断）时只回调一次。
 */
abstract class CommonPlayTask(
    val context: Context,
    val priority: Priority,
    val playData: PlayData,
    val listener: PlayStateListener? = null,
    val eventId: String? = null,
    val extInfo: String? = null,
    val businessType: String? = null
) {
    class PlayData(val data: Any)

    private var onFinished: (() -> Unit)? = null

    /**
     * Each instance has its own id unless hashCode is overridden. TaskQueue cancels by this id.
     */
    val id: Int get() = hashCode()

    fun start(onFinished: () -> Unit) {
        // Stored before play(), so a task that finishes at once still hands the queue on.
        this.onFinished = onFinished
        listener?.onPlayStart(id)
        listener?.onVoicePlayStateChanged(true)
        play()
    }

    protected abstract fun play()

    protected open fun stop() {}

    fun cancel() {
        // stop() runs inside finish, so a task that has already finished is not stopped again.
        finish {
            stop()
            (listener as? PlayStateListener2)?.onPlayInterrupt(id)
        }
    }

    protected fun complete() = finish { listener?.onPlayComplete(id) }

    protected fun fail() = finish { (listener as? PlayStateListener2)?.onPlayError(id) }

    // 只结束一次：先回调结果，再交还队列播下一个
    private fun finish(notify: () -> Unit) {
        // Whichever of complete, fail or cancel comes first wins. Any later call returns here with
        // no callbacks.
        val done = synchronized(this) { onFinished.also { onFinished = null } } ?: return
        notify()
        listener?.onVoicePlayStateChanged(false)
        done()
    }

    companion object {
        /** 按数据类型建任务，供混合播报使用。 */
        internal fun of(context: Context, priority: Priority, data: PlayData): CommonPlayTask? = when (data.data) {
            is Int -> IdPlayTask(context, priority, data)
            is String -> TextPlayTask(context, priority, data)
            is ByteArray -> BytesPlayTask(context, priority, data)
            is java.io.File -> FilePlayTask(context, priority, data)
            else -> null
        }
    }
}
