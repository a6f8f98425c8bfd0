package com.peltelin.driver.order_serving.serving.request

import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.NetRequestManager
import com.didi.sdk.foundation.net.core.NetRequestType
import com.peltelin.driver.order_serving.carpool.model.QueryRoutePlanningResponse
import com.peltelin.driver.order_serving.serving.model.ApplyArrivedResponse

/**
 * The serving page's requests to the driver API.
 */
class OrderServingRequest {

    /**
     * Sent as POST with the order id as oid. The result of send is typed Any? and may be null.
     */
    fun applyArrived(oid: String, callback: NetRequestCallback<ApplyArrivedResponse>): Any? =
        NetRequestManager.getInstance().send(
            NetRequest.Builder().path("dApplyArrived").method(NetRequestType.POST).addParam("oid", oid).build(),
            callback
        )

    /**
     * Unlike applyArrived, no method is set here, so the builder's default applies.
     */
    fun queryRoutePlanning(travelId: String, callback: NetRequestCallback<QueryRoutePlanningResponse?>): Any? =
        NetRequestManager.getInstance().send(
            NetRequest.Builder().path("dQueryRoutePlanning").addParam("travel_id", travelId).build(),
            callback
        )
}
