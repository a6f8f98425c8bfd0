package com.didi.sdk.business.core.sfc.home.api

import com.didi.sdk.business.api.BusinessInfoProvider
import com.didi.sdk.business.api.UserInfoProvider2
import com.didi.sdk.business.core.sfc.home.model.SFCDestCountyResponse
import com.didi.sdk.foundation.net.Callback
import com.didi.sdk.foundation.net.NetManager
import com.didi.sdk.foundation.net.NetRequest

/**
 * targetCityId is sent as target_city_id alongside the provider's city_id, not in place of it.
 */
class DestCountyFetcher(private val targetCityId: Int,
                        private val callback: Callback<SFCDestCountyResponse>) {

    fun fetch(): Any? {

        val request = NetRequest.Builder()
                .api("dGetDestCountyInfo")
                .token(UserInfoProvider2.getUserInfoProvider().token)
                .param("target_city_id", targetCityId)
                .param("city_id", BusinessInfoProvider.getBusinessInfoProvider().cityId)
                .param("lat", BusinessInfoProvider.getBusinessInfoProvider().lat)
                .param("lng", BusinessInfoProvider.getBusinessInfoProvider().lng)
                .build()

        return NetManager.instance.send(request, callback)
    }
}
