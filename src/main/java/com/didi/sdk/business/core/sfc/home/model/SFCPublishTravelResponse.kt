package com.didi.sdk.business.core.sfc.home.model

import com.didi.sdk.foundation.net.BaseNetResponse

/**
 * The travel just published (dPublishTravel).
 */
class SFCPublishTravelResponse : BaseNetResponse() {
    /**
     * Kept as raw JSON; null when the reply carries no data.
     */
    var data: com.google.gson.JsonObject? = null
}
