/*
 * Builds one request to the dBusinessArea path, carrying the user token, the current city id and
 * the caller's params. It hands that request, together with the caller's callback, to the shared
 * NetRequestManager.
 */
package com.didi.sdk.business.core.sfc.home.api

import com.didi.sdk.business.api.LocationProvider
import com.didi.sdk.business.api.UserInfoProvider2
import com.didi.sdk.business.core.sfc.home.model.SFCBusinessAreaResponse
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.NetRequestManager

class BusinessAreaFetcher(private val params: Map<String, Any>,
                          private val callback: NetRequestCallback<SFCBusinessAreaResponse>) {

    /**
     * Token and city id are read from their singletons on each call rather than at construction,
     * so every fetch sends the values current at that moment.
     */
    fun fetch(): Any? {

        val request = NetRequest.Builder()
                .path("dBusinessArea")
                .token(UserInfoProvider2.getInstance().token)
                .addParam("city_id", LocationProvider.getInstance().cityId)
                .params(params)
                .build()

        // Returns whatever NetRequestManager.send returns, unchanged.
        return NetRequestManager.getInstance().send(request, callback)
    }
}
