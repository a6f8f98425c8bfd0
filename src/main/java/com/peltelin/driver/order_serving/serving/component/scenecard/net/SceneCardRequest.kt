/*
 * Posts one scene card request with the order id and the current city id, and hands the parsed
 * SceneCardResponse to the caller's callback, which runs on the main thread.
 */
package com.peltelin.driver.order_serving.serving.component.scenecard.net

import com.didi.sdk.business.api.LocationProvider
import com.didi.sdk.business.api.UserInfoProvider2
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.NetRequestManager
import com.didi.sdk.foundation.net.core.NetRequestType
import com.didichuxing.foundation.rpc.annotation.ThreadType
import com.peltelin.driver.order_serving.serving.component.scenecard.model.SceneCardResponse

/**
 * 请求类：拉取场景卡片信息
 */
class SceneCardRequest {
    fun getSceneCard(
        orderId: String?,
        callback: NetRequestCallback<SceneCardResponse>
    ): Any? {
        // The host is read from UserInfoProvider2 on every call, so a changed baseUrl takes effect
        // on the next request.
        val builder = NetRequest.Builder()
            .host(UserInfoProvider2.getInstance().baseUrl)
            .path("dGetSceneCard")
            .method(NetRequestType.POST)
            .threadType(ThreadType.MAIN)
            .addParam("oid", orderId)
            .addParam("city_id", LocationProvider.getInstance().getCityId())
            .build()
        // Returns whatever send returns; the presenter ignores it.
        return NetRequestManager.getInstance().send(builder, callback)
    }
}
