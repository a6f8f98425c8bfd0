/*
 * Fetches server configuration without blocking the caller. It builds a request with a fixed
 * config version, the Android app and OS type, and the current user's phone and city. It then
 * sends the request from a background task through NetRequestManager. doCallbackToApi sends a
 * request built elsewhere in the same way. Results reach only the optional callback, since neither
 * method returns anything.
 */
package com.didi.sdk.business.config.api

import com.didi.sdk.business.api.LocationProvider
import com.didi.sdk.business.api.UserInfoProvider
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.NetRequestManager
import com.didi.sdk.tools.utils.AsyncTaskRunner
import com.didichuxing.foundation.rpc.annotation.ThreadType

//用于获取服务端配置参数
internal class BizServerConfigBiz {

    companion object {
        /**
         * Sent as both the apptype and the ostype parameter.
         */
        private const val APP_TYPE_ANDROID = 1
        private const val APP_TYPE_IOS = 2

        private const val DEFAULT_CONFIG_VERSION = "0.1"

        /**
         * Config responses are delivered on a worker thread, not the main thread.
         */
        private val CALLBACK_THREAD_TYPE = ThreadType.WORKER

        /**
         * JvmOverloads gives Java callers a two-argument form that passes a null callback.
         */
        @JvmOverloads
        fun doGetConfig(baseUrl: String, apiName: String, callback: NetRequestCallback<String>? = null) {
            // Phone and city id are read inside the task, so they hold the values current when the
            // task runs, not when it was queued.
            AsyncTaskRunner.execute {
                val netParam = NetRequest.Builder()
                        .host(baseUrl)
                        .path(apiName)
                        .addParam("version", DEFAULT_CONFIG_VERSION)
                        .addParam("apptype", APP_TYPE_ANDROID)
                        .addParam("ostype", APP_TYPE_ANDROID)
                        .addParam("phone", UserInfoProvider.getInstance().phone)
                        .addParam("city_id", LocationProvider.getInstance().cityId)
                        .threadType(CALLBACK_THREAD_TYPE)
                        .build()

                NetRequestManager.getInstance().send(netParam, callback)
            }
        }

        /**
         * Sends a prebuilt NetRequest off the calling thread, using that param's own thread type
         * rather than CALLBACK_THREAD_TYPE.
         */
        fun doCallbackToApi(param: NetRequest, callback: NetRequestCallback<String>? = null) {
            AsyncTaskRunner.execute {
                NetRequestManager.getInstance().send(param, callback)
            }
        }
    }
}
