package com.didi.sdk.foundation.tts.queue

import com.didi.sdk.foundation.tts.task.CommonPlayTask

/**
 * 播报队列：一次只播一个任务，优先级高的先播，同级按入队顺序。
 */
class TaskQueue private constructor() {

    private val pending = ArrayList<CommonPlayTask>()
    private var running: CommonPlayTask? = null

    fun add(task: CommonPlayTask) {
        synchronized(this) {
            // The task goes before the first lower-priority task and after all equal ones. For
            // example, levels [3,2,2,0] plus a 2 give [3,2,2,2,0].
            val index = pending.indexOfFirst { it.priority.level < task.priority.level }
            if (index < 0) pending.add(task) else pending.add(index, task)
        }
        next()
    }

    fun cancel(id: Int) {
        val task = synchronized(this) {
            // Ids are hashCodes. A pending task is removed without any callback; only a running
            // task is cancelled.
            if (pending.removeAll { it.hashCode() == id }) return
            running?.takeIf { it.hashCode() == id }
        }
        task?.cancel()
    }

    fun cancelAll() {
        val task = synchronized(this) {
            pending.clear()
            running
        }
        task?.cancel()
    }

    private fun next() {
        val task = synchronized(this) {
            if (running != null || pending.isEmpty()) return
            pending.removeAt(0).also { running = it }
        }
        // The task starts outside the lock. Its callback clears running only if it is still this
        // task, then starts the next one.
        task.start {
            synchronized(this) { if (running === task) running = null }
            next()
        }
    }

    companion object {
        private val INSTANCE = TaskQueue()

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
