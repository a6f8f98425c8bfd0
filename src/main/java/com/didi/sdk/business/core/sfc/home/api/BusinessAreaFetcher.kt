package com.didi.sdk.business.core.sfc.home.api

import com.didi.sdk.business.api.BusinessInfoProvider
import com.didi.sdk.business.api.UserInfoProvider2
import com.didi.sdk.business.core.sfc.home.model.SFCBusinessAreaResponse
import com.didi.sdk.foundation.net.Callback
import com.didi.sdk.foundation.net.NetManager
import com.didi.sdk.foundation.net.NetRequest

/**
 * Sends dBusinessArea with the caller's params plus the current city id, and the result goes to
 * the callback.
 */
class BusinessAreaFetcher(private val params: Map<String, Any>,
                          private val callback: Callback<SFCBusinessAreaResponse>) {

    /**
     * Token and city id are read on each call rather than stored, so every fetch sends current
     * values.
     */
    fun fetch(): Any? {

        val request = NetRequest.Builder()
                .api("dBusinessArea")
                .token(UserInfoProvider2.getUserInfoProvider().token)
                .param("city_id", BusinessInfoProvider.getBusinessInfoProvider().cityId)
                .params(params)
                .build()

        // Returns whatever NetManager.send returns, unchanged.
        return NetManager.instance.send(request, callback)
    }
}
