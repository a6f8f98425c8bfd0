/*
 * Wraps work with no result, given either as a lambda or as a Runnable, so that either form runs
 * through one method.
 */
package com.didi.sdk.the_one_executors.hundredninetyfiveanhdle

import com.didi.sdk.the_one_executors.util.ErrorHandler

public class Job {
    private val task: Runnable?
    private val job: (() -> Unit)?

    constructor(job: () -> Unit) {
        this.job = job
        this.task = null
    }

    constructor(job: Runnable) {
        this.task = job
        this.job = null
    }

    /**
     * Runs whichever form was set, and any exception it throws reaches the caller.
     */
    internal fun realRun() {
        when {
            task != null && job == null -> task.run()
            task == null && job != null -> job.invoke()
            else -> ErrorHandler.onError("you must set job or task.")
        }
    }
}
