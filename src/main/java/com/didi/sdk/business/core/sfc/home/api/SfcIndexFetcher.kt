package com.didi.sdk.business.core.sfc.home.api

import com.didi.sdk.business.api.BusinessInfoProvider
import com.didi.sdk.business.api.UserInfoProvider2
import com.didi.sdk.business.core.sfc.home.model.SFCIndexResponse
import com.didi.sdk.foundation.net.Callback
import com.didi.sdk.foundation.net.NetManager
import com.didi.sdk.foundation.net.NetRequest

/**
 * Sends dSfcIndex with only the token and the current city id, and takes no caller params.
 */
class SfcIndexFetcher(private val callback: Callback<SFCIndexResponse>) {

    fun fetch(): Any? {

        val request = NetRequest.Builder()
                .api("dSfcIndex")
                .token(UserInfoProvider2.getUserInfoProvider().token)
                .param("city_id", BusinessInfoProvider.getBusinessInfoProvider().cityId)
                .build()

        // Returns NetManager.send's result unchanged.
        return NetManager.instance.send(request, callback)
    }
}
