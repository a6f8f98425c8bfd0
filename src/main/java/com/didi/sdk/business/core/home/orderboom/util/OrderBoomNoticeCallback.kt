package com.didi.sdk.business.core.home.orderboom.util

import com.didi.sdk.business.core.home.api.HomeBusinessServiceProvider
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback

/**
 * Hands the add-notice reply on to the caller's callback: success only for errno 0.
 */
internal class OrderBoomNoticeCallback(
    private val callback: HomeBusinessServiceProvider.OnAddNoticeCallback?
) : NetRequestCallback<BaseNetResponse> {
    override fun onReceiveResponse(id: String?, result: BaseNetResponse?) {
        callback?.onResult(result?.errno == 0, result?.errmsg)
    }

    override fun onReceiveError(id: String?, response: BaseNetResponse?) {
        callback?.onResult(false, response?.errmsg)
    }
}
