package com.didi.sdk.business.core.sfc.api.model

import com.google.gson.annotations.SerializedName

/**
 * An invitation to a passenger's order, from a published travel.
 */
class InviteParam {
    /**
     * Gson maps these snake_case keys, so renaming the properties keeps the wire names.
     */
    @SerializedName("travel_id")
    var travelId: String? = null

    @SerializedName("order_id")
    var orderId: String? = null
}
