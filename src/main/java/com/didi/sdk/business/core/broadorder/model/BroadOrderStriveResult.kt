package com.didi.sdk.business.core.broadorder.model

/**
 * The outcome of grabbing a broadcast order.
 */
data class BroadOrderStriveResult(val orderId: String)
