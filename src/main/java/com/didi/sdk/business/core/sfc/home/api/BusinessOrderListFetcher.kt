package com.didi.sdk.business.core.sfc.home.api

import com.didi.sdk.business.api.BusinessInfoProvider
import com.didi.sdk.business.api.UserInfoProvider2
import com.didi.sdk.business.core.sfc.home.model.SFCOrderResponse
import com.didi.sdk.foundation.net.Callback
import com.didi.sdk.foundation.net.NetManager
import com.didi.sdk.foundation.net.NetRequest

/**
 * Sends dBusinessOrderList with the caller's params plus the current city id, and the result goes
 * to the callback.
 */
class BusinessOrderListFetcher(private val params: Map<String, Any>,
                               private val callback: Callback<SFCOrderResponse>) {

    fun fetch(): Any? {

        val request = NetRequest.Builder()
                .api("dBusinessOrderList")
                .token(UserInfoProvider2.getUserInfoProvider().orderToken)
                .param("city_id", BusinessInfoProvider.getBusinessInfoProvider().cityId)
                .params(params)
                .build()

        return NetManager.instance.send(request, callback)
    }
}
