package com.didi.sdk.business.core.sfc.home.model

import com.didi.sdk.foundation.net.BaseNetResponse

/**
 * The car-pool home (dSfcIndex).
 */
class SFCIndexResponse : BaseNetResponse() {
    var data: com.google.gson.JsonObject? = null
}
