/*
 * Declares hooks that take a response from the older RPC client or from OkHttp and return the
 * response to use instead.
 */
package com.didi.sdk.foundation.net.core.initconfig

import com.didichuxing.foundation.net.rpc.http.HttpRpcResponse
import okhttp3.Call

interface INetResponseInterceptor {
    // 拦截旧网络库的 Response
    fun interceptResponse(response: HttpRpcResponse?): HttpRpcResponse?

    // 拦截新网络库 (OkHttp) 的 Response
    fun interceptNewResponse(call: Call, response: okhttp3.Response?): okhttp3.Response?
}
