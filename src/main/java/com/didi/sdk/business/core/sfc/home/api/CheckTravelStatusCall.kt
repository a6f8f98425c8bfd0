/*
 * Builds a "dCheckTravelStatus" request with the current user id and a travel_id parameter, and
 * hands it with the stored callback to the shared NetRequestManager.
 */
package com.didi.sdk.business.core.sfc.home.api

import com.didi.sdk.business.api.UserInfoProvider2
import com.didi.sdk.business.core.sfc.home.model.CheckTravelStatusResponse
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.NetRequestManager

/**
 * Sends the "dCheckTravelStatus" request for the given travel id.
 */
class CheckTravelStatusCall(
    private val travelId: String,
    private val callback: NetRequestCallback<CheckTravelStatusResponse>
) {
    /**
     * The request is rebuilt on each invoke, so the user id is read when the call runs.
     */
    suspend operator fun invoke(): Any? {
        val request = NetRequest.Builder()
            .path("dCheckTravelStatus")
            .userId(UserInfoProvider2.getInstance().uid)
            .addParam("travel_id", travelId)
            .build()
        return NetRequestManager.getInstance().send(request, callback)
    }
}
