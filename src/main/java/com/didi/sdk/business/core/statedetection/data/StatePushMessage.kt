package com.didi.sdk.business.core.statedetection.data

/**
 * The detection result as the push sends it: the block lists are JSON texts.
 */
class StatePushMessage {
    /**
     * Every field starts as 0 or null until something sets it.
     */
    var status: Int = 0
    var detectId: String? = null
    var type: Int = 0
    var strongInfo: String? = null
    var level: Int = 0
    var extra: String? = null
    var weakInfo: String? = null
    var flag: Int = 0
}
