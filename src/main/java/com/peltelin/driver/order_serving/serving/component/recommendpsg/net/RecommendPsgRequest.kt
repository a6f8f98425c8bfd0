/*
 * Sends a POST to the dRecommendCard path with an order id, a remark, need_content set to 1 and
 * the current latitude and longitude, and the reply goes to the caller's callback on the main
 * thread. A separate method sends a fixed feedback remark through HomeApi.
 */
package com.peltelin.driver.order_serving.serving.component.recommendpsg.net

import com.didi.sdk.business.api.LocationProvider
import com.didi.sdk.business.api.UserInfoProvider2
import com.didi.sdk.business.core.home.api.HomeApi
import com.didi.sdk.business.core.home.api.HomeClickEnum
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.NetRequestManager
import com.didi.sdk.foundation.net.core.NetRequestType
import com.didichuxing.foundation.rpc.annotation.ThreadType
import com.peltelin.driver.order_serving.serving.component.recommendpsg.model.RecommendPsgResponse

class RecommendPsgRequest {

    fun recommendPassenger(
        orderId: String?,
        remark: String?,
        callback: NetRequestCallback<RecommendPsgResponse>?
    ): Any? {
        // Common parameters and coordinates are read each time this method runs, so each request
        // carries the position at the moment it is built.
        val request = NetRequest.Builder()
            .commonParams(UserInfoProvider2.getInstance().commonParams)
            .path("dRecommendCard")
            .method(NetRequestType.POST)
            .threadType(ThreadType.MAIN)
            .addParam("oid", orderId)
            .addParam("need_content", 1)
            .addParam("remark", remark)
            .addParam("lat", LocationProvider.getInstance().getLat())
            .addParam("lng", LocationProvider.getInstance().getLng())
            .build()
        // The value from send is passed back unchanged to the caller.
        return NetRequestManager.getInstance().send(request, callback)
    }


    fun setOnboarding(callback: NetRequestCallback<BaseNetResponse>?) {
        // The only parameter is the DRIVER_RECOMMEND_PASSENGER_UNINTEREST remark value; no order
        // id or location is sent.
        val params = mapOf<String, Any>(
            "remark" to HomeClickEnum.DRIVER_RECOMMEND_PASSENGER_UNINTEREST.value
        )
        HomeApi.submitFeedback(params, callback)
    }


}
