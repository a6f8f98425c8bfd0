/*
 * Asks the server whether the gray display style should be on, and reports the answer through a
 * GreyStyleFlagRequest.Callback. request sends a call to the getIndexGrayStyle path on the user's
 * base URL. A successful reply goes to handleResponse, which reads the data of the
 * GrayStyleResponse and calls exactly one of onGreyStyleEnabled or onGreyStyleDisabled.
 */
package com.peltelin.driver.gray.net

import com.didi.sdk.business.api.UserInfoProvider2
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.NetRequestManager
import com.didi.sdk.tools.widgets.graystyle.net.GreyStyleFlagRequest
import com.didichuxing.foundation.rpc.annotation.ThreadType

class DriverGreyStyleFlagRequest : GreyStyleFlagRequest {

    /**
     * 请求服务端接口
     */
    override fun request(callback: GreyStyleFlagRequest.Callback) {
        val request = NetRequest.Builder()
            .host(UserInfoProvider2.getInstance().getBaseUrl())
            .path("getIndexGrayStyle")
            .threadType(ThreadType.WORKER)
            .build()
        NetRequestManager.getInstance().send(
            request,
            object : NetRequestCallback<GrayStyleResponse?> {
                override fun onReceiveResponse(
                    id: String?,
                    model: GrayStyleResponse?
                ) {
                    handleResponse(id, model, callback)
                }

                // A network error has the same outcome as a missing or false flag: the gray style
                // is reported as disabled.
                override fun onReceiveError(id: String?, response: BaseNetResponse?) {
                    callback.onGreyStyleDisabled()
                }
            })
    }


    private fun handleResponse(
        id: String?,
        model: GrayStyleResponse?,
        callback: GreyStyleFlagRequest.Callback?
    ) {
        val response = model?.data
        // A null model, null data or isGreyStyle returning false all lead to onGreyStyleDisabled.
        if (response != null && response!!.isGreyStyle()) {
            if (callback != null) {
                callback.onGreyStyleEnabled()
            }
        } else {
            if (callback != null) {
                callback.onGreyStyleDisabled()
            }
        }
    }
}
