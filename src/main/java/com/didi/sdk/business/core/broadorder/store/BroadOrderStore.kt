package com.didi.sdk.business.core.broadorder.store

import com.didi.sdk.business.core.broadorder.model.BroadOrder
import java.util.concurrent.ConcurrentHashMap

/**
 * The broadcast orders offered to the driver, by order id.
 */
object BroadOrderStore {

    /**
     * A concurrent map, so orders can be put, read and removed from any thread. An order whose id
     * is already held replaces the held one.
     */
    private val orders = ConcurrentHashMap<String, BroadOrder>()

    @JvmStatic
    fun put(order: BroadOrder) {
        orders[order.orderId] = order
    }

    @JvmStatic
    fun get(orderId: String): BroadOrder? = orders[orderId]

    /**
     * Returns null for an unknown id. Otherwise it returns the order it took out.
     */
    @JvmStatic
    fun remove(orderId: String): BroadOrder? = orders.remove(orderId)
}
