/*
 * Wraps work that returns a value, given either as a lambda or as a Callable, so that either form
 * runs through one method.
 */
package com.didi.sdk.the_one_executors.hundredninetyfiveanhdle

import com.didi.sdk.the_one_executors.util.ErrorHandler
import java.util.concurrent.Callable

/**
 * Description：lambda方式回调，支持无返回值和有返回值。
 */
public class Call<T> {
    private val task: Callable<T>?
    private val job: (() -> T)?

    constructor(job: () -> T) {
        this.job = job
        this.task = null
    }

    constructor(job: Callable<T>) {
        this.task = job
        this.job = null
    }

    internal fun realCall(): T? {
        // Each constructor sets exactly one field; in any other state the error handler is told
        // and null is returned.
        return when {
            task != null && job == null -> task.call()
            task == null && job != null -> job.invoke()
            else -> {
                ErrorHandler.onError("you must set job or task on Call.")
                return null
            }
        }
    }
}
