package com.didi.sdk.tools.utils

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

/**
 * Runs tasks on a background pool, or posts them to the main thread.
 */
object AsyncTaskRunner {

    private val mainHandler = Handler(Looper.getMainLooper())
    private val executor = Executors.newScheduledThreadPool(2)

    @JvmStatic
    fun execute(task: Runnable) {
        executor.execute(task)
    }

    @JvmStatic
    fun post(task: Runnable) {
        mainHandler.post(task)
    }

    @JvmStatic
    fun postDelayed(task: Runnable, delayMillis: Long) {
        mainHandler.postDelayed(task, delayMillis)
    }

    @JvmStatic
    fun removeCallbacks(task: Runnable) {
        mainHandler.removeCallbacks(task)
    }

    /**
     * Runs the task on the background pool after initialDelay, then every period (milliseconds).
     */
    @JvmStatic
    fun scheduleAtFixedRate(task: Runnable, initialDelay: Long, period: Long): ScheduledFuture<*> {
        return executor.scheduleAtFixedRate(task, initialDelay, period, TimeUnit.MILLISECONDS)
    }
}
