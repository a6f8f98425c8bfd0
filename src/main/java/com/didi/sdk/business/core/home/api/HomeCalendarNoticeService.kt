package com.didi.sdk.business.core.home.api

import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.NetRequestManager

/**
 * Asks the back end to send the driver an order-boom notice.
 */
class HomeCalendarNoticeService {
    fun addOrderBoomNotice(title: String, content: String, callback: NetRequestCallback<BaseNetResponse>): Any? {
        // No method is set here, so the request builder's default applies.
        val request = NetRequest.Builder()
            .path("dAddOrderBoomNotice")
            .addParam("title", title)
            .addParam("content", content)
            .build()
        // Returns whatever send returns.
        return NetRequestManager.getInstance().send(request, callback)
    }
}
