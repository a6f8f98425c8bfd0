/*
 * Asks the dGetDestCountyInfo path about the target city given at construction, sending along the
 * user token and the current city id, latitude and longitude. It takes no free-form params map.
 */
package com.didi.sdk.business.core.sfc.home.api

import com.didi.sdk.business.api.LocationProvider
import com.didi.sdk.business.api.UserInfoProvider2
import com.didi.sdk.business.core.sfc.home.model.SFCDestCountyResponse
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.NetRequestManager

class DestCountyFetcher(private val targetCityId: Int,
                        private val callback: NetRequestCallback<SFCDestCountyResponse>) {

    fun fetch(): Any? {

        // Each location value comes from its own getInstance() read while the request is built, so
        // all of them reflect the provider's state when fetch runs.
        val request = NetRequest.Builder()
                .path("dGetDestCountyInfo")
                .token(UserInfoProvider2.getInstance().token)
                .addParam("target_city_id", targetCityId)
                .addParam("city_id", LocationProvider.getInstance().cityId)
                .addParam("lat", LocationProvider.getInstance().lat)
                .addParam("lng", LocationProvider.getInstance().lng)
                .build()

        return NetRequestManager.getInstance().send(request, callback)
    }
}
