package com.didi.sdk.business.core.sfc.chooseorder.model

import com.didi.sdk.foundation.net.BaseNetResponse

/**
 * The reply of dGetPreCancelTravelInfo: what cancelling the travel would mean.
 */
class SFCPreCancelTravelResponse : BaseNetResponse() {
    /**
     * Kept as raw JSON; null when the reply carries no data.
     */
    var data: com.google.gson.JsonObject? = null
}
