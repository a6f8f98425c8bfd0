package com.didi.sdk.business.core.sfc.home.model

import com.didi.sdk.foundation.net.BaseNetResponse

/**
 * A page of car-pool orders (dBusinessOrderList).
 */
class SFCOrderResponse : BaseNetResponse() {
    var data: Data? = null

    class Data {
        var orders: List<PassengerCard>? = null

        /**
         * Stays false when the reply omits has_more, so a missing field reads as no further page.
         */
        @com.google.gson.annotations.SerializedName("has_more")
        var hasMore: Boolean = false
    }
}
