package com.didi.sdk.business.core.broadorder

import com.didi.sdk.business.api.BusinessLogger
import com.didi.sdk.business.core.broadorder.model.BroadOrder
import com.didi.sdk.business.core.broadorder.model.BroadOrderStriveResult

/**
 * The broadcast order being grabbed, kept while the app is in the background, and its result.
 */
class OrderCache private constructor() {

    companion object {
        private val INSTANCE = OrderCache()

        @JvmStatic
        fun getInstance() = INSTANCE
    }

    class BroadOrderHolder {
        var order: BroadOrder? = null
        var result: BroadOrderStriveResult? = null
            private set

        fun setResult(result: BroadOrderStriveResult) {
            this.result = result
        }
    }

    val broadOrderHolder = BroadOrderHolder()

    /** The order being grabbed again, or null. */
    var strivingOrder: BroadOrder? = null
        private set

    fun isAvailable() = broadOrderHolder.order != null

    fun startStrive(order: BroadOrder?) {
        BusinessLogger.getInstance().info("OrderCache", "startStrive ${order?.orderId}")
        strivingOrder = order
    }
}
