package com.didichuxing.bigdata.dp.locsdk.common.utils

/**
 * Runs tasks one after another on a worker thread of its own.
 */
interface IThreadDispatcher {
    /**
     * Tasks run in the order given and never two at once.
     */
    fun execute(task: Runnable)
}
