/*
 * Uploads a call status to the server off the calling thread. uploadCallStatus queues the work on
 * AsyncTaskRunner. The private sender then builds a request to the user's base URL with path
 * dUploadCallStatus and the oid, phone id, phone type and status params, and sends it with the
 * optional callback.
 */
package com.peltelin.driver.smartcall

import com.didi.sdk.business.api.UserInfoProvider2
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.NetRequestManager
import com.didi.sdk.tools.utils.AsyncTaskRunner

class SmartCallingBiz {
    companion object {

        /**
         * Lets Java callers use SmartCallingBiz.uploadCallStatus without going through Companion.
         */
        @JvmStatic
        fun uploadCallStatus(phoneId: String?, phoneType: Int?,
                             status: Int?, oid: String?,
                             callback: NetRequestCallback<BaseNetResponse>?
        ) {
            AsyncTaskRunner.execute {
                // The sender takes oid first, so the arguments are reordered here.
                sendUploadCallStatus(oid, phoneId, phoneType, status, callback)
            }
        }

        private fun sendUploadCallStatus(
            oid: String?,
            phoneId: String?,
            phoneType: Int?,
            status: Int?,
            callback: NetRequestCallback<BaseNetResponse>?
        ) {
            val builder =  NetRequest.Builder().host(
                UserInfoProvider2.getInstance().baseUrl
            ).path("dUploadCallStatus").addParam(
                "oid", oid
            ).addParam(
                "phone_id", phoneId
            ).addParam("phone_type", phoneType
            ).addParam("status", status)
            NetRequestManager.getInstance().send(builder.build(), callback)
        }
    }
}
