package com.peltelin.driver.order_serving.serving.ordercache

import com.didi.sdk.foundation.tools.BroadcastHelper
import com.peltelin.driver.order_serving.OrderActionConstants
import com.peltelin.driver.order_serving.serving.model.NOrderInfo
import java.util.concurrent.ConcurrentHashMap

/**
 * The orders the driver serves, the current one first among them, and the record messages pushed
 * for them (message id to expire time).
 */
class OrderCache private constructor() {

    /**
     * LinkedHashMap keeps insertion order but is not thread-safe. The members that read or write
     * it are synchronized.
     */
    private val orders = LinkedHashMap<String, NOrderInfo>()
    private val recordMessages = ConcurrentHashMap<Any, Any>()

    var currentOrder: NOrderInfo? = null
        @Synchronized get
        /**
         * Also stores the order under its id; an existing id is replaced in place without moving.
         * Null clears only the current order.
         */
        @Synchronized set(order) {
            field = order
            if (order != null) orders[order.mOrderId] = order
        }

    val servingOrders: List<NOrderInfo>
        /**
         * A copy, so callers can iterate while orders change.
         */
        @Synchronized get() = ArrayList(orders.values)

    @Synchronized
    fun getOrder(oid: String?): NOrderInfo? = orders[oid]

    fun put(messageId: Any?, expireTime: Any?) {
        // Null ids or times are dropped, as ConcurrentHashMap accepts no null keys or values.
        if (messageId != null && expireTime != null) recordMessages[messageId] = expireTime
    }

    /** Asks the serving page to show the cached orders again. */
    fun reload() {
        BroadcastHelper.sendBroadcast(OrderActionConstants.actionRefreshPassengerCardView) { it }
    }

    companion object {
        private val INSTANCE = OrderCache()

        @JvmStatic
        fun getInstance(): OrderCache = INSTANCE

        @JvmStatic
        fun instance(): OrderCache = INSTANCE
    }
}
