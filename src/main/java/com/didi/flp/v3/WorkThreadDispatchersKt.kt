/*
 * Lazily gets three thread dispatchers by name from a shared registry, reusing one already
 * registered under that name or creating it, then attaches a handler that logs and reports
 * uncaught exceptions. Each find-or-create runs under the registry's write lock, so racing callers
 * end up with one dispatcher per name.
 */
package com.didi.flp.v3

import android.util.Log
import com.didi.flp.v2.omega.CrashMonitor
import com.didi.sdk.business.api.BusinessLogger
import com.didichuxing.bigdata.dp.locsdk.common.utils.DLocationThreadDispatcher
import com.didichuxing.bigdata.dp.locsdk.common.utils.IThreadDispatcher
import com.didichuxing.bigdata.dp.locsdk.common.utils.ThreadDispatcherRegistry

// 加写锁，不会造成两个线程给它创建两个单例 回调里面需要打日志 记录线程中未捕获的异常
val flpWorkThreadDispatcher: IThreadDispatcher by lazy {
    ThreadDispatcherRegistry.lock.writeLock().lock()
    try {
        // A non-null result that is not a DLocationThreadDispatcher becomes null here, so a new
        // dispatcher is created instead.
        ThreadDispatcherRegistry.findThreadDispatcher("FLP_V3") as? DLocationThreadDispatcher
            ?: (ThreadDispatcherRegistry.newThreadDispatcher("FLP_V3") as DLocationThreadDispatcher)
    } finally {
        // Unlocking in finally releases the lock even if find or create throws, so other registry
        // users are not blocked.
        ThreadDispatcherRegistry.lock.writeLock().unlock()
    }.apply {
        // This runs after the lock is released, on whichever dispatcher the try expression
        // returned.
        setUncaughtExceptionHandler { _, e ->
            BusinessLogger.getInstance().warn("FLP", e)
            CrashMonitor.report(
                "flp_v3_work_thread",
                Log.getStackTraceString(e)
            )
        }
    }
}

/**
 * Same pattern under the name "VDR", reported as eskf_work_thread.
 */
val eskfWorkThreadDispatcher: IThreadDispatcher by lazy {
    ThreadDispatcherRegistry.lock.writeLock().lock()
    try {
        ThreadDispatcherRegistry.findThreadDispatcher("VDR") as? DLocationThreadDispatcher
            ?: (ThreadDispatcherRegistry.newThreadDispatcher("VDR") as DLocationThreadDispatcher)
    } finally {
        ThreadDispatcherRegistry.lock.writeLock().unlock()
    }.apply {
        setUncaughtExceptionHandler { _, e ->
            BusinessLogger.getInstance().warn("FLP", e)
            CrashMonitor.report(
                "eskf_work_thread",
                Log.getStackTraceString(e)
            )
        }
    }
}

/**
 * Same pattern under the name "DownEph".
 */
val downWorkThreadDispatcher: IThreadDispatcher by lazy {
    ThreadDispatcherRegistry.lock.writeLock().lock()
    try {
        ThreadDispatcherRegistry.findThreadDispatcher("DownEph") as? DLocationThreadDispatcher
            ?: (ThreadDispatcherRegistry.newThreadDispatcher("DownEph") as DLocationThreadDispatcher)
    } finally {
        ThreadDispatcherRegistry.lock.writeLock().unlock()
    }.apply {
        setUncaughtExceptionHandler { _, e ->
            BusinessLogger.getInstance().warn("FLP", e)
            CrashMonitor.report(
                "DownEph",
                Log.getStackTraceString(e)
            )
        }
    }
}
