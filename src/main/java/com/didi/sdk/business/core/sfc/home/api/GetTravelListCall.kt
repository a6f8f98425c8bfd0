package com.didi.sdk.business.core.sfc.home.api

import com.didi.sdk.business.api.UserInfoProvider2
import com.didi.sdk.business.core.sfc.home.model.SFCTravelResponse
import com.didi.sdk.foundation.net.NetCallback
import com.didi.sdk.foundation.net.NetManager
import com.didi.sdk.foundation.net.NetRequest

/**
 * Sends the "dGetTravelList" request.
 */
class GetTravelListCall(private val callback: NetCallback<SFCTravelResponse>) {
    suspend operator fun invoke(): Any? {
        // The uid is read from UserInfoProvider2 on each run, and the request carries no other
        // parameters.
        val request = NetRequest.Builder()
            .setOperation("dGetTravelList")
            .setUserId(UserInfoProvider2.getInstance().uid)
            .build()
        return NetManager.getInstance().execute(request, callback)
    }
}
