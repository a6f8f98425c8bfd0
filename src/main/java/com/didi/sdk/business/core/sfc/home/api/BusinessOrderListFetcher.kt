/*
 * Sends a single dBusinessOrderList request through the shared NetRequestManager, tagged with the
 * user token and current city id and extended by the caller's params map; the callback given at
 * construction goes along with it.
 */
package com.didi.sdk.business.core.sfc.home.api

import com.didi.sdk.business.api.LocationProvider
import com.didi.sdk.business.api.UserInfoProvider2
import com.didi.sdk.business.core.sfc.home.model.SFCOrderResponse
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.NetRequestManager

class BusinessOrderListFetcher(private val params: Map<String, Any>,
                               private val callback: NetRequestCallback<SFCOrderResponse>) {

    fun fetch(): Any? {

        // city_id is added before params(params) is applied, and both lookups happen anew on each
        // fetch.
        val request = NetRequest.Builder()
                .path("dBusinessOrderList")
                .token(UserInfoProvider2.getInstance().token)
                .addParam("city_id", LocationProvider.getInstance().cityId)
                .params(params)
                .build()

        return NetRequestManager.getInstance().send(request, callback)
    }
}
