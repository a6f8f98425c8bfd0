package com.peltelin.driver.order_serving.carpool.model

import com.didi.sdk.foundation.net.BaseNetResponse
import com.google.gson.annotations.SerializedName

/**
 * The planned route of a car-pool trip.
 */
class QueryRoutePlanningResponse : BaseNetResponse() {
    @SerializedName("data")
    var data: Data? = null

    class Data {
        /**
         * This is null when the reply has no route_list, so readers must allow for it.
         */
        @SerializedName("route_list")
        var routeList: List<NRoutePlanData>? = null
    }
}
