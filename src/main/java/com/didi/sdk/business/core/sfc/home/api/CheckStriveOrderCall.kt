package com.didi.sdk.business.core.sfc.home.api

import com.didi.sdk.business.api.UserInfoProvider2
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetCallback
import com.didi.sdk.foundation.net.NetManager
import com.didi.sdk.foundation.net.NetRequest

/**
 * Sends the "dCheckStriveOrder" request for the given order id.
 */
class CheckStriveOrderCall(private val oid: String, private val callback: NetCallback<BaseNetResponse>) {

    /**
     * The request is rebuilt on every invoke, so the user token is read when the call runs, not
     * when this object is created.
     */
    suspend operator fun invoke(): Any? {
        val request = NetRequest.Builder()
            .setOperation("dCheckStriveOrder")
            .setUserId(UserInfoProvider2.getInstance().token)
            .addParam("oid", oid)
            .build()
        return NetManager.getInstance().execute(request, callback)
    }
}
