package com.didi.sdk.business.core.statedetection.data

import com.didi.sdk.foundation.net.BaseNetResponse

/**
 * The reply with the cyborg orders.
 */
class StateDetectCyborgOrderResponse : BaseNetResponse() {
    /**
     * Null when the reply carries no data.
     */
    private var data: CyborgOrder? = null

    fun getData() = data
}
