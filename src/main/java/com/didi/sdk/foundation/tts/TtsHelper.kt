/*
 * Turns a playback request into a task and hands it to a shared queue. The play method checks the
 * runtime type of data and builds the matching task subclass, passing the application context and
 * the resolved priority. It enqueues that task and returns the task's hashCode as an id, or -1
 * when no task is built. List elements are filtered one by one into PlayData, and object arrays
 * are converted to lists and passed back through play. The other entry points delegate to
 * SpeechEngine or TaskQueue, or call play with a fixed priority.
 */
package com.didi.sdk.foundation.tts

import android.content.Context
import com.didi.sdk.foundation.tts.engine.SpeechEngine
import com.didi.sdk.foundation.tts.queue.Priority
import com.didi.sdk.foundation.tts.queue.TaskQueue
import com.didi.sdk.foundation.tts.task.BytesPlayTask
import com.didi.sdk.foundation.tts.task.CommonPlayTask
import com.didi.sdk.foundation.tts.task.CommonPlayTask.PlayData
import com.didi.sdk.foundation.tts.task.FilePlayTask
import com.didi.sdk.foundation.tts.task.IdPlayTask
import com.didi.sdk.foundation.tts.task.ListPlayTask
import com.didi.sdk.foundation.tts.task.TextPlayTask
import java.io.File
import java.util.LinkedList
import java.util.concurrent.CopyOnWriteArrayList
import com.peltelin.driver.app.AppHolder

/**
 * 语音播报入口（TtsHelper）
 *
 * ```
 * 1.使用前需先调用 #init()，不再使用时调用 #release()
 * 2.数据类型支持：
 *  a. PlayData 播报数据封装类，实际支持数据类型有如下几种：
 *    1.Int 等效于PlayData(“播报id”)
 *    2.String 等效于PlayData(“播报文本”)
 *    3.ByteArray 等效于PlayData(“播报字节数组”)
 *    4.File 等效于PlayData(“播报语音文件”)
 *    5.List / Array 混合语音播报，元素可为以上类型或PlayData
 * 3.参数封装：
 *    eventId: 事件id
 *    businessType 业务类型
 *    extInfo 扩展字段
 * ```
 */
class TtsHelper private constructor() {
    companion object {

        /**
         * Returned when no task is built: data is null or of an unsupported type (a Long, or a
         * primitive IntArray, which is not an Array<*>), or a list has no usable elements.
         */
        private const val NO_TASK_ID = -1

        /**
         * Only SpeechEngine receives this context; the tasks that play builds take their context
         * from AppHolder instead.
         */
        @JvmStatic
        fun init(context: Context) = SpeechEngine.init(context)

        /**
         * The with block makes the non-null priority the receiver, so each task constructor below
         * gets it as this; a null priority argument falls back to PUSH_MSG.
         */
        @JvmStatic
        @JvmOverloads
        fun play(data: Any?,
                 priority: Priority? = Priority.PUSH_MSG,
                 listener: PlayStateListener? = null,
                 eventId: String? = null,
                 businessType: String? = null,
                 extInfo: String? = null): Int = with(priority ?: Priority.PUSH_MSG) {
            // Stays null when no branch builds a task. The task is then neither queued nor given
            // an id.
            var commonTask: CommonPlayTask? = null
            when (data) {
                is Int -> {
                    commonTask = IdPlayTask(AppHolder.getApplication(), this, PlayData(data = data),
                            listener = listener, eventId = eventId, extInfo = extInfo, businessType = businessType)
                }
                is String -> {
                    commonTask = TextPlayTask(AppHolder.getApplication(), this, PlayData(data = data),
                            listener = listener, eventId = eventId, extInfo = extInfo, businessType = businessType)
                }
                is ByteArray -> {
                    commonTask = BytesPlayTask(AppHolder.getApplication(), this, PlayData(data),
                            listener = listener, eventId = eventId, extInfo = extInfo, businessType = businessType)
                }
                is File -> {
                    commonTask = FilePlayTask(AppHolder.getApplication(), this, PlayData(data),
                            listener = listener, eventId = eventId, extInfo = extInfo, businessType = businessType)
                }
                is List<*>, is ArrayList<*>, is LinkedList<*>, is CopyOnWriteArrayList<*> -> {
                    // Each type in this branch condition is a List, so the cast holds. Elements go
                    // through createPayDataBySpecificType and any null result is dropped; for
                    // example listOf(1, null, 2.5, "a") becomes [PlayData(1), PlayData("a")].
                    val realList = (data as List<*>).mapNotNull { element ->
                        createPayDataBySpecificType(element)
                    }.run {
                        // A list whose elements were all dropped becomes null, so no empty
                        // ListPlayTask is queued and play returns -1.
                        when (isEmpty()) {
                            true -> null
                            else -> this
                        }
                    }
                    // Inside let, this is still the priority from the outer with block, because
                    // let does not rebind the receiver.
                    realList?.let {
                        commonTask = ListPlayTask(AppHolder.getApplication(), this, PlayData(data = it),
                                listener = listener, eventId = eventId, extInfo = extInfo, businessType = businessType)
                    }
                }
                is Array<*> -> {
                    // 数组转为列表后重新播报
                    return@with play(data.toList(), priority, listener, eventId, businessType, extInfo)
                }
            }
            // commonTask is a local var that the let lambda above assigns, so Kotlin cannot
            // smart-cast it here and the !! on the next line is needed.
            if (commonTask != null) {
                enqueue(commonTask!!)
            } else {
                NO_TASK_ID
            }
        }


        /**
         * Maps one list element to PlayData. A PlayData passes through unchanged. Null, a nested
         * list or array, and any other type give null, so such elements are skipped rather than
         * expanded.
         */
        private fun createPayDataBySpecificType(data: Any?) = when (data) {
            is Int -> PlayData(data)
            is String -> PlayData(data)
            is ByteArray -> PlayData(data)
            is File -> PlayData(data)
            is PlayData -> data
            else -> null
        }

        /**
         * The task is added to the queue before its hashCode is returned as the id that play hands
         * to the caller.
         */
        private fun enqueue(task: CommonPlayTask): Int {
            TaskQueue.getInstance().add(task)
            return task.hashCode()
        }

        /**
         * Takes an id as returned by play; its handling is left entirely to TaskQueue.
         */
        @JvmStatic
        fun cancel(id: Int) = TaskQueue.getInstance().cancel(id)

        @JvmStatic
        fun cancelAll() = TaskQueue.getInstance().cancelAll()


        /**
         * Delegates to SpeechEngine only. Queued tasks are not cancelled here; cancelAll does
         * that.
         */
        @JvmStatic
        fun release() = SpeechEngine.release()


        /**
         * The callback, which may be null, is passed straight to SpeechEngine.
         */
        @JvmStatic
        fun registerTaskCallback(callback: TtsTaskLifecycleCallback?) = SpeechEngine.registerTaskCallback(callback)

        /**
         * 手动开启的播报
         *
         * @param data 播报资源，类型同 [play]
         */
        @JvmStatic
        @JvmOverloads
        fun playManual(data: Any?, listener: PlayStateListener? = null) = play(data = data, priority = Priority.MANUAL, listener = listener)

        /**
         * Navi 与导航相关的播报
         *
         * @param data 播报资源，类型同 [play]
         */
        @JvmStatic
        @JvmOverloads
        fun playNavi(data: Any?, listener: PlayStateListener? = null, eventId: String? = null) = play(data = data, priority = Priority.NAVI, listener = listener, eventId = eventId, businessType = "")

        /**
         * 与订单相关的播报
         *
         * @param data 播报资源，类型同 [play]
         */
        @JvmStatic
        @JvmOverloads
        fun playOrder(data: Any?, listener: PlayStateListener? = null) = play(data = data, priority = Priority.ORDER, listener = listener)

        /**
         * DMC 相关的播报
         *
         * @param data 播报资源，类型同 [play]
         */
        @JvmStatic
        @JvmOverloads
        fun playFromDMC(data: Any?,
                        priority: Priority?,
                        listener: PlayStateListener? = null,
                        eventId: String? = null,
                        extInfo: String? = null) =
                play(data = data, priority = priority, listener = listener, eventId = eventId, businessType = "", extInfo = extInfo)

        /**
         * 与trip系中的行程相关播报
         *
         * @param data 播报资源，类型同 [play]
         */
        @JvmStatic
        @JvmOverloads
        fun playFromTrip(data: Any?,
                         priority: Priority?,
                         listener: PlayStateListener? = null,
                         eventId: String? = null,
                         extInfo: String? = null) =
                play(data = data, priority = priority, listener = listener, eventId = eventId, businessType = "", extInfo = extInfo)

    }

}
