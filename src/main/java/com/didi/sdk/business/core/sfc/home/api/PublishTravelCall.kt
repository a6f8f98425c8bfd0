package com.didi.sdk.business.core.sfc.home.api

import com.didi.sdk.business.api.LocationProvider
import com.didi.sdk.business.api.UserInfoProvider2
import com.didi.sdk.business.core.sfc.home.model.SFCPublishTravelResponse
import com.didi.sdk.foundation.net.NetCallback
import com.didi.sdk.foundation.net.NetManager
import com.didi.sdk.foundation.net.NetRequest

/**
 * Sends the "dPublishTravel" request, adding the current city and coordinates to the caller's
 * params.
 */
class PublishTravelCall(
    private val params: Map<String, Any>,
    private val callback: NetCallback<SFCPublishTravelResponse>
) {
    suspend operator fun invoke(): Any? {
        // Location is read from LocationProvider at invoke time, not at construction.
        val request = NetRequest.Builder()
            .setOperation("dPublishTravel")
            .setUserId(UserInfoProvider2.getInstance().uid)
            .addParam("city_id", LocationProvider.getInstance().cityId)
            .addParam("lat", LocationProvider.getInstance().lat)
            .addParam("lng", LocationProvider.getInstance().lng)
            .addParams(params)
            .build()
        return NetManager.getInstance().execute(request, callback)
    }
}
