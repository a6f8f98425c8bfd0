package com.didichuxing.bigdata.dp.locsdk.common.utils

import java.util.concurrent.Executors

/**
 * A single worker thread named after the dispatcher; an exception thrown by a task goes to the
 * handler set last.
 */
class DLocationThreadDispatcher(name: String) : IThreadDispatcher {

    /**
     * Volatile, because it is set on one thread and read on the worker thread.
     */
    @Volatile
    private var exceptionHandler: Thread.UncaughtExceptionHandler? = null

    /**
     * A single thread: tasks run in submission order, one at a time.
     */
    private val executor = Executors.newSingleThreadExecutor { task ->
        Thread(task, "DLocation-$name").apply {
            // A daemon thread does not keep the process alive.
            isDaemon = true
            // The handler is read when a task throws, so one set later still applies; with none
            // set, the error is dropped.
            setUncaughtExceptionHandler { thread, e -> exceptionHandler?.uncaughtException(thread, e) }
        }
    }

    override fun execute(task: Runnable) {
        executor.execute(task)
    }

    fun setUncaughtExceptionHandler(handler: Thread.UncaughtExceptionHandler) {
        exceptionHandler = handler
    }
}
