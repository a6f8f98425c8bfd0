package com.didi.sdk.the_one_executors.util

import com.didi.sdk.business.api.BusinessLogger

/**
 * 任务执行器的错误出口：记录错误。
 */
object ErrorHandler {
    @JvmStatic
    fun onError(msg: String) {
        BusinessLogger.getInstance().error("TheOneExecutors", msg)
    }
}
