package com.didi.sdk.business.core.sfc.api.model

/**
 * What grabbing a passenger's order sends.
 */
class GrabOrderParams private constructor(
    val orderId: String,
    val routeId: String?,
    val orderType: Int?,
    val cityId: Int?,
    val cheatInfo: String?
) {
    /**
     * Only orderId is required, and only at build; unset fields stay null. The builder keeps its
     * values, so build can be called again for another order.
     */
    class Builder {
        private var routeId: String? = null
        private var orderType: Int? = null
        private var cityId: Int? = null
        private var cheatInfo: String? = null

        fun setRouteId(routeId: String?) = apply { this.routeId = routeId }
        fun setOrderType(orderType: Int?) = apply { this.orderType = orderType }
        fun setCityId(cityId: Int?) = apply { this.cityId = cityId }
        fun setCheatInfo(cheatInfo: String) = apply { this.cheatInfo = cheatInfo }
        fun build(orderId: String) = GrabOrderParams(orderId, routeId, orderType, cityId, cheatInfo)
    }
}
