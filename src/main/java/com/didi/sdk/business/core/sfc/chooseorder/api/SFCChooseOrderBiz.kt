/*
 * Builds and sends three network requests keyed by a travel id: loading a choose-order page,
 * fetching pre-cancel information and cancelling the travel. Each suspend function switches to the
 * IO dispatcher, adds the user's common parameters and the travel id to a NetRequest, and passes
 * the request with the caller's callback to NetRequestManager. No state is kept between calls.
 */
package com.didi.sdk.business.core.sfc.chooseorder.api

import com.didi.sdk.business.api.LocationProvider
import com.didi.sdk.business.api.UserInfoProvider2
import com.didi.sdk.business.core.sfc.chooseorder.model.SFCCancelTravelResponse
import com.didi.sdk.business.core.sfc.chooseorder.model.SFCChooseOrderResponse
import com.didi.sdk.business.core.sfc.chooseorder.model.SFCPreCancelTravelResponse
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.NetRequestManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object SFCChooseOrderBiz {

    suspend fun getSfcChooseOrderPage(travelId: String, callback: NetRequestCallback<SFCChooseOrderResponse>) {
        // The provider lookups and the send call run on the IO dispatcher rather than the caller's
        // thread, and the function resumes when this block ends.
        withContext(Dispatchers.IO) {
            // City and coordinates are read when the request is built, so they reflect the
            // provider's values at that moment.
            val request = NetRequest.Builder().path("dGetSfcChooseOrderPage")
                .commonParams(UserInfoProvider2.getInstance().getCommonParams())
                .addParam("travel_id", travelId)
                .addParam("city_id", LocationProvider.getInstance().getCityId())
                .addParam("lat", LocationProvider.getInstance().getLat())
                .addParam("lng", LocationProvider.getInstance().getLng())
                .build()

            NetRequestManager.getInstance().send(request, callback)
        }
    }

    suspend fun getPreCancelTravelInfo(travelId: String, callback: NetRequestCallback<SFCPreCancelTravelResponse>) {
        withContext(Dispatchers.IO) {
            // Only the common parameters and travel_id are sent here; unlike the page request, no
            // location is added.
            val request = NetRequest.Builder().path("dGetPreCancelTravelInfo")
                .commonParams(UserInfoProvider2.getInstance().getCommonParams())
                .addParam("travel_id", travelId)
                .build()

            NetRequestManager.getInstance().send(request, callback)
        }
    }

    suspend fun cancelTravel(travelId: String, callback: NetRequestCallback<SFCCancelTravelResponse>) {
        withContext(Dispatchers.IO) {
            // The parameters match the pre-cancel request exactly; only the path differs.
            val request = NetRequest.Builder().path("dCancelTravel")
                .commonParams(UserInfoProvider2.getInstance().getCommonParams())
                .addParam("travel_id", travelId)
                .build()

            NetRequestManager.getInstance().send(request, callback)
        }
    }
}
