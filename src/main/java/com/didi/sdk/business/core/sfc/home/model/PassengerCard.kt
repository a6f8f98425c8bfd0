package com.didi.sdk.business.core.sfc.home.model

import com.google.gson.annotations.SerializedName

/**
 * A passenger's order that matches the driver's travel.
 */
class PassengerCard {
    /**
     * route_id sits on the card itself and the order fields sit inside info; any of them may be
     * null.
     */
    @SerializedName("route_id")
    var routeId: String? = null
    var info: Info? = null

    class Info {
        @SerializedName("order_id")
        var orderId: String? = null

        @SerializedName("order_type")
        var orderType: Int? = null

        @SerializedName("from_name")
        var fromName: String? = null

        @SerializedName("to_name")
        var toName: String? = null
    }
}
