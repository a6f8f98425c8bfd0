package com.didi.flp.v3

import android.util.Log
import com.didi.flp.v2.FlpLogReporter
import com.didichuxing.bigdata.dp.locsdk.common.log.LocLogger
import com.didichuxing.bigdata.dp.locsdk.common.utils.DLocationThreadDispatcher
import com.didichuxing.bigdata.dp.locsdk.common.utils.IThreadDispatcher
import com.didichuxing.bigdata.dp.locsdk.common.utils.ThreadDispatcherManager

// 加写锁，不会造成两个线程给它创建两个单例 回调里面需要打日志 记录线程中未捕获的异常
val flpWorkThreadDispatcher: IThreadDispatcher by lazy {
    // The write lock spans lookup and creation, so two threads asking for "FLP_V3" cannot both
    // miss and create two dispatchers; lazy alone only guards this property, not other callers of
    // the manager.
    ThreadDispatcherManager.getReadWriteLock().writeLock().lock()
    try {
        ThreadDispatcherManager.getDispatcher("FLP_V3") as? DLocationThreadDispatcher
            ?: (ThreadDispatcherManager.createDispatcher("FLP_V3") as DLocationThreadDispatcher)
    } finally {
        // Unlock sits in finally so a failed cast or creation never leaves the manager's lock
        // held.
        ThreadDispatcherManager.getReadWriteLock().writeLock().unlock()
    }.apply {
        // The handler is set after the lock is released, and again on an existing dispatcher,
        // replacing whatever handler it had.
        setExceptionHandler { _, e ->
            LocLogger.instance.logThrowable(e)
            // Uncaught exceptions on this thread go to both the local log and the report tagged
            // "flp_v3_work_thread".
            FlpLogReporter.instance.report(
                "flp_v3_work_thread",
                Log.getStackTraceString(e)
            )
        }
    }
}

val eskfWorkThreadDispatcher: IThreadDispatcher by lazy {
    ThreadDispatcherManager.getReadWriteLock().writeLock().lock()
    try {
        // Same locked get-or-create as above, keyed "VDR" and reported as "eskf_work_thread".
        ThreadDispatcherManager.getDispatcher("VDR") as? DLocationThreadDispatcher
            ?: (ThreadDispatcherManager.createDispatcher("VDR") as DLocationThreadDispatcher)
    } finally {
        ThreadDispatcherManager.getReadWriteLock().writeLock().unlock()
    }.apply {
        setExceptionHandler { _, e ->
            LocLogger.instance.logThrowable(e)
            FlpLogReporter.instance.report(
                "eskf_work_thread",
                Log.getStackTraceString(e)
            )
        }
    }
}

val downWorkThreadDispatcher: IThreadDispatcher by lazy {
    ThreadDispatcherManager.getReadWriteLock().writeLock().lock()
    try {
        // Keyed and reported as "DownEph".
        ThreadDispatcherManager.getDispatcher("DownEph") as? DLocationThreadDispatcher
            ?: (ThreadDispatcherManager.createDispatcher("DownEph") as DLocationThreadDispatcher)
    } finally {
        ThreadDispatcherManager.getReadWriteLock().writeLock().unlock()
    }.apply {
        setExceptionHandler { _, e ->
            LocLogger.instance.logThrowable(e)
            FlpLogReporter.instance.report(
                "DownEph",
                Log.getStackTraceString(e)
            )
        }
    }
}
