/*
 * Builds a "dGetTravelList" request with only the current user id and sends it through
 * NetRequestManager with the stored callback.
 */
package com.didi.sdk.business.core.sfc.home.api

import com.didi.sdk.business.api.UserInfoProvider2
import com.didi.sdk.business.core.sfc.home.model.SFCTravelResponse
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.NetRequestManager

/**
 * Sends the "dGetTravelList" request.
 */
class GetTravelListCall(private val callback: NetRequestCallback<SFCTravelResponse>) {
    suspend operator fun invoke(): Any? {
        // A new request is built per invoke, so repeated calls each pick up the current uid.
        val request = NetRequest.Builder()
            .path("dGetTravelList")
            .userId(UserInfoProvider2.getInstance().uid)
            .build()
        return NetRequestManager.getInstance().send(request, callback)
    }
}
