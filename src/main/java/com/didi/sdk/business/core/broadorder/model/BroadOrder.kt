package com.didi.sdk.business.core.broadorder.model

/**
 * A broadcast order offered to the driver; valid until its expiry time (ms).
 */
class BroadOrder(val orderId: String, val expireTime: Long) {

    val isValid: Boolean
        get() = System.currentTimeMillis() < expireTime
}
