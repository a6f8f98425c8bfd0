package com.didi.sdk.business.core.sfc.home.api

import com.didi.sdk.business.api.UserInfoProvider2
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.NetRequestManager

/**
 * Sends the "dCheckStriveOrder" request for the given order id.
 */
class CheckStriveOrderCall(private val oid: String, private val callback: NetRequestCallback<BaseNetResponse>) {

    /**
     * The request is rebuilt on every invoke, so the user id is read when the call runs, not
     * when this object is created.
     */
    suspend operator fun invoke(): Any? {
        val request = NetRequest.Builder()
            .path("dCheckStriveOrder")
            .userId(UserInfoProvider2.getInstance().uid)
            .addParam("oid", oid)
            .build()
        return NetRequestManager.getInstance().send(request, callback)
    }
}
