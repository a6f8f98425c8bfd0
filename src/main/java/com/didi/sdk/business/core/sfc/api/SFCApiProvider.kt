package com.didi.sdk.business.core.sfc.api

import com.didi.sdk.business.core.sfc.api.model.GrabOrderParams
import com.didi.sdk.business.core.sfc.api.service.SFCRequestCallback
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.NetRequestManager
import com.didi.sdk.foundation.net.core.NetRequestType

/**
 * The car-pool services: the order service grabs a passenger's order for the driver.
 */
class SFCApiProvider private constructor() {

    /**
     * Holds no state, so the one instance shared through the provider can serve every caller.
     */
    class OrderService {
        fun grabOrder(params: GrabOrderParams, callback: SFCRequestCallback) {
            val request = NetRequest.Builder().path("dGrabOrder").method(NetRequestType.POST)
                .addParam("order_id", params.orderId)
                .addParam("route_id", params.routeId)
                .addParam("order_type", params.orderType)
                .addParam("city_id", params.cityId)
                .addParam("cheat_info", params.cheatInfo)
                .build()
            // The callback gets exactly one result per send: true only for a reply with errno 0. A
            // null reply, a nonzero errno or a transport error all give false.
            NetRequestManager.getInstance().send(request, object : NetRequestCallback<BaseNetResponse> {
                override fun onReceiveResponse(id: String?, result: BaseNetResponse?) = callback.onResult(result?.errno == 0)
                override fun onReceiveError(id: String?, response: BaseNetResponse?) = callback.onResult(false)
            })
        }
    }

    private val orderService = OrderService()

    fun getOrderService(): OrderService = orderService

    companion object {
        /**
         * Created eagerly with the companion, and the private constructor keeps this the only
         * instance.
         */
        private val INSTANCE = SFCApiProvider()

        @JvmStatic
        fun getInstance(): SFCApiProvider = INSTANCE
    }
}
