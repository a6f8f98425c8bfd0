package com.didi.sdk.business.core.broadorder.model

import com.didi.sdk.business.api.MapServiceProvider
import com.didi.sdk.business.core.broadorder.api.hundredninetyfiveaxaehh.OrderInfo

/**
 * A broadcast order offered to the driver; valid until its expiry time (ms). As the broad-order API's
 * order info it carries its id and validity only: no place, price or flag.
 */
class BroadOrder(private val id: String, val expireTime: Long) : OrderInfo {

    override fun getOrderId() = id

    /**
     * Read against the device clock on each call: with expireTime = now + 1000, valid now and
     * expired a second later; equal times count as expired.
     */
    override fun isValid() = System.currentTimeMillis() < expireTime

    /**
     * Always the opposite of isValid at the moment of the call; two calls on either side of
     * expireTime can differ.
     */
    override fun isExpired() = !isValid

    override fun getStartPoi(): MapServiceProvider.Poi? = null

    override fun getEndPoi(): MapServiceProvider.Poi? = null

    override fun getPoiList(): List<MapServiceProvider.Poi> = emptyList()

    override fun getStatus() = 0

    override fun isAutoGrab() = false

    override fun isNotified() = false

    override fun isSelected() = false

    override fun getCategory() = 0

    override fun getAddress(): String? = null

    override fun getDescription(): String? = null

    override fun getPrice() = 0

    override fun getDistance() = 0

    override fun isUrgent() = false

    override fun isReadOnly() = false

    override fun isPriority() = false

    override fun isPremium() = false

    override fun getTag(): String? = null

    override fun getLevel() = 0
}
