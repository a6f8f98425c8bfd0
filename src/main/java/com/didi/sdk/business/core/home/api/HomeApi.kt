package com.didi.sdk.business.core.home.api

import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.NetRequestManager
import com.didi.sdk.foundation.net.core.NetRequestType

/**
 * The home service's driver-feedback entry.
 */
object HomeApi {

    /**
     * Sent as POST with the params as given; the return value is whatever send returns.
     */
    @JvmStatic
    fun submitFeedback(params: Map<String, Any>, callback: NetRequestCallback<BaseNetResponse>?): Any? =
        NetRequestManager.getInstance().send(
            NetRequest.Builder().path("dSubmitFeedback").method(NetRequestType.POST).params(params).build(),
            callback
        )
}
