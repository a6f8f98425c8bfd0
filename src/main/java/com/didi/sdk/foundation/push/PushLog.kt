package com.didi.sdk.foundation.push

import com.didi.sdk.business.api.BusinessLogger

/**
 * Log of the push layer, written through BusinessLogger.
 */
object PushLog {
    @JvmStatic
    fun e(tag: String, msg: String) {
        BusinessLogger.getInstance().error(tag, msg)
    }
}
