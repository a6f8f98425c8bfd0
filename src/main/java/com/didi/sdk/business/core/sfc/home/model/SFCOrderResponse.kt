package com.didi.sdk.business.core.sfc.home.model

import com.didi.sdk.foundation.net.BaseNetResponse

/**
 * A page of car-pool orders (dBusinessOrderList).
 */
class SFCOrderResponse : BaseNetResponse() {
    var data: com.google.gson.JsonObject? = null
}
