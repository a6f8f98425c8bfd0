/*
 * Sends a dSfcIndex request through the shared NetRequestManager, carrying only the user token and
 * current city id, with the constructor's callback passed along.
 */
package com.didi.sdk.business.core.sfc.home.api

import com.didi.sdk.business.api.LocationProvider
import com.didi.sdk.business.api.UserInfoProvider2
import com.didi.sdk.business.core.sfc.home.model.SFCIndexResponse
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.NetRequestManager

class SfcIndexFetcher(private val callback: NetRequestCallback<SFCIndexResponse>) {

    fun fetch(): Any? {

        // No extra parameters are accepted here; token and city id are looked up again on every
        // fetch call.
        val request = NetRequest.Builder()
                .path("dSfcIndex")
                .token(UserInfoProvider2.getInstance().token)
                .addParam("city_id", LocationProvider.getInstance().cityId)
                .build()

        // Returns NetRequestManager.send's result unchanged.
        return NetRequestManager.getInstance().send(request, callback)
    }
}
