/*
 * Asks the passport pushTicket endpoint to refresh the push ticket when the push config opts into
 * kick-off error handling, then reports the result to a PushConnStateListener callback.
 * addPushOnKickOffError resets the retry counter and starts the request. An errno of 0 means
 * success, errno 50000 gets one resend, and any other error reports failure.
 * resolvePushIdUploadParams separately merges extra upload parameters from the push config into a
 * caller's map.
 */
package com.didi.sdk.foundation.push

import com.didi.sdk.business.api.dipush.DmcDiPushApi
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.NetRequestManager
import com.didi.sdk.foundation.push.didi.connection.PushConnStateListener
import com.google.gson.Gson

internal class PushFlavorConfig {

    companion object {

        private const val ERROR_INTERNAL = 50000

        /**
         * One resend is allowed. mRetry is shared by all callers in the companion, counts resends,
         * and is reset only by addPushOnKickOffError.
         */
        private const val MAX_RETRY = 1
        // 错误重试次数
        private var mRetry = 0

        @JvmStatic
        fun addPushOnKickOffError(callback: PushConnStateListener.Callback?) {
            mRetry = 0
            requestPushTicket(callback)
        }

        private fun requestPushTicket(callback: PushConnStateListener.Callback?) {
            val config = DmcDiPushApi.getInstance().pushConfig
            if (config != null && config.needHandleKickOffError) {
                NetRequestManager.getInstance().send(NetRequest.Builder()
                        .headers(PushAccount.headers)
                        .path("/passport/login/v5/pushTicket")
                        .addParam("q", Gson().toJson(mapOf(
                                "appid" to PushAccount.appId,
                                "ticket" to PushAccount.ticket
                        ))).build(), object : NetRequestCallback<BaseNetResponse> {
                    override fun onReceiveResponse(id: String?, value: BaseNetResponse) {
                        callback?.apply {
                            if (value.errno == 0) {
                                onSuccess()
                            } else if (value.errno == ERROR_INTERNAL) {
                                // 内部错误，重试 1 次
                                if (mRetry < MAX_RETRY) {
                                    // With MAX_RETRY 1, a first 50000 raises mRetry to 1 and
                                    // resends with the same callback, and a second 50000 ends in
                                    // onError(50000).
                                    mRetry++
                                    requestPushTicket(this)
                                } else {
                                    onError(value.errno)
                                }
                            } else {
                                onError(value.errno)
                            }
                        }
                    }

                    override fun onReceiveError(id: String?, response: BaseNetResponse?) {
                        callback?.onError(-1)
                    }
                })
                return
            }
            // Reached when there is no config or it does not opt in. The callback fails with -1
            // and no request is sent.
            callback?.onError(-1)
        }

        @JvmStatic
        fun resolvePushIdUploadParams(map: MutableMap<String, Any?>): MutableMap<String, Any?> {
            // Only a non-empty extra map is merged. Its entries overwrite keys of the same name,
            // and the caller's own map instance is returned.
            DmcDiPushApi.getInstance().pushConfig?.callback?.getExtraPushUploadParams()?.takeIf { it.isNotEmpty() }?.apply {
                map.putAll(this)
            }
            return map
        }
    }
}
