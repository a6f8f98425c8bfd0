package com.didi.sdk.business.core.home.model

import com.didi.sdk.foundation.net.BaseNetResponse
import com.google.gson.JsonElement

/**
 * A home reply whose data no screen here reads: kept as it came.
 */
class HomeDispatchGetRunningResponse : BaseNetResponse() {
    var data: JsonElement? = null
}
