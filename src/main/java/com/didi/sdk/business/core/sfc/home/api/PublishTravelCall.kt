/*
 * Builds a "dPublishTravel" request from the current user id, city id, coordinates and a
 * caller-supplied parameter map, and sends it through NetRequestManager with the stored callback.
 */
package com.didi.sdk.business.core.sfc.home.api

import com.didi.sdk.business.api.LocationProvider
import com.didi.sdk.business.api.UserInfoProvider2
import com.didi.sdk.business.core.sfc.home.model.SFCPublishTravelResponse
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.NetRequestManager

/**
 * params is applied to the builder after the city and coordinates on every invoke; how clashing
 * keys resolve is left to NetRequest.Builder.
 */
class PublishTravelCall(
    private val params: Map<String, Any>,
    private val callback: NetRequestCallback<SFCPublishTravelResponse>
) {
    suspend operator fun invoke(): Any? {
        // Location is read from LocationProvider at invoke time, not at construction.
        val request = NetRequest.Builder()
            .path("dPublishTravel")
            .userId(UserInfoProvider2.getInstance().uid)
            .addParam("city_id", LocationProvider.getInstance().cityId)
            .addParam("lat", LocationProvider.getInstance().lat)
            .addParam("lng", LocationProvider.getInstance().lng)
            .params(params)
            .build()
        return NetRequestManager.getInstance().send(request, callback)
    }
}
