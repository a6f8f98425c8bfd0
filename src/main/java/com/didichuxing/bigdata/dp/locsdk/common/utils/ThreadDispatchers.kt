/*
 * Lazily builds shared "Log" and "Ordinary" dispatchers, each reusing a registered
 * DLocationThreadDispatcher or registering a new one within one write-lock hold. Each then gets a
 * handler that logs uncaught exceptions as "DLocation" warnings.
 */
package com.didichuxing.bigdata.dp.locsdk.common.utils

import com.didi.sdk.business.api.BusinessLogger

val logWorkThreadDispatcher: IThreadDispatcher by lazy {
    // Reuse the registered dispatcher or create one, holding the registry's write lock
    ThreadDispatcherRegistry.lock.writeLock().lock()
    val logWorkThreadDispatcher = try {
        ThreadDispatcherRegistry.findThreadDispatcher("Log")
                // A registered entry of another type leads to creating a new one. A mismatched
                // newThreadDispatcher result throws ClassCastException.
                as? DLocationThreadDispatcher
                ?: ThreadDispatcherRegistry.newThreadDispatcher("Log") as DLocationThreadDispatcher
    } finally {
        // Unlocks even if the cast throws; lazy then rethrows and retries on the next access.
        ThreadDispatcherRegistry.lock.writeLock().unlock()
    }
    logWorkThreadDispatcher.setUncaughtExceptionHandler { _, ex ->
        BusinessLogger.getInstance().warn("DLocation", ex)
    }
    logWorkThreadDispatcher
}

/**
 * Same steps as the "Log" dispatcher, keyed "Ordinary".
 */
val ordinaryWorkThreadDispatcher: IThreadDispatcher by lazy {
    // Reuse the registered dispatcher or create one, holding the registry's write lock
    ThreadDispatcherRegistry.lock.writeLock().lock()
    val ordinaryWorkThreadDispatcher = try {
        ThreadDispatcherRegistry.findThreadDispatcher("Ordinary")
                as? DLocationThreadDispatcher
                ?: ThreadDispatcherRegistry.newThreadDispatcher("Ordinary") as DLocationThreadDispatcher
    } finally {
        ThreadDispatcherRegistry.lock.writeLock().unlock()
    }
    ordinaryWorkThreadDispatcher.setUncaughtExceptionHandler { _, ex ->
        BusinessLogger.getInstance().warn("DLocation", ex)
    }
    ordinaryWorkThreadDispatcher
}
