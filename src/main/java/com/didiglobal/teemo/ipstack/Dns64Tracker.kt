package com.didiglobal.teemo.ipstack

import com.didichuxing.omega.sdk.init.OmegaSDK

/**
 * Reports each DNS64 / IPv6-only judgement as event tech_teemo_dns64.
 */
object Dns64Tracker {
    @Volatile
    var last: Result = Result.EMPTY
        private set

    fun report(result: Result) {
        // Stored before the event is sent, so readers of last see this result even if tracking
        // throws.
        last = result
        OmegaSDK.trackEvent("tech_teemo_dns64", mapOf(
            "is_ipv6_only" to (if (result.isIPv6Only) 1 else 0),
            "track_msg" to result.trackMsg,
            "error_msg" to result.errorMsg.trim()))
    }
}
