package com.didi.sdk.business.core.sfc.chooseorder.model

import com.didi.sdk.foundation.net.BaseNetResponse
import com.google.gson.annotations.SerializedName

/**
 * The choose-order page of a published travel (dGetSfcChooseOrderPage): the travel and the
 * orders that match it.
 */
class SFCChooseOrderResponse : BaseNetResponse() {
    var data: Data? = null

    class Data {
        @SerializedName("travel_id")
        var travelId: String? = null
        /**
         * Each order stays raw JSON; the list is null when the reply omits it.
         */
        var orders: List<com.google.gson.JsonObject>? = null
    }
}
