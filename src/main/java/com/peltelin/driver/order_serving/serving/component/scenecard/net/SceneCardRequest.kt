package com.peltelin.driver.order_serving.serving.component.scenecard.net

import com.didi.sdk.business.api.CityInfoProvider
import com.didi.sdk.business.api.UserInfoProvider2
import com.didi.sdk.foundation.net.NetManager
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallback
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
        val builder = NetRequest.Builder()
            .setHost(UserInfoProvider2.getInstance().getHost())
            .setApi("dGetSceneCard")
            .setRequestType(NetRequestType.POST)
            .setThreadType(ThreadType.MAIN)
            .addParam("oid", orderId)
            .addParam("city_id", CityInfoProvider.getInstance().getCityId())
            .build()
        // Returns whatever the net manager gives back for the request; the presenter ignores it.
        return NetManager.getInstance().sendRequest(builder, callback)
    }
}
