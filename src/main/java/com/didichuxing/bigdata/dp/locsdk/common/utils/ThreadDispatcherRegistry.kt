package com.didichuxing.bigdata.dp.locsdk.common.utils

import java.util.concurrent.locks.ReentrantReadWriteLock

/**
 * The process's dispatchers by name. Callers hold the write lock across find-or-create.
 */
object ThreadDispatcherRegistry {

    @JvmStatic
    val lock = ReentrantReadWriteLock()

    /**
     * A plain HashMap: it is guarded only by the callers' lock.
     */
    private val dispatchers = HashMap<String, IThreadDispatcher>()

    @JvmStatic
    fun findThreadDispatcher(name: String): IThreadDispatcher? = dispatchers[name]

    @JvmStatic
    fun newThreadDispatcher(name: String): IThreadDispatcher =
        DLocationThreadDispatcher(name).also { dispatchers[name] = it }
}
