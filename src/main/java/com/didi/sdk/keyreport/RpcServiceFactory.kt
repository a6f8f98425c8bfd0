package com.didi.sdk.keyreport

import android.content.Context

/**
 * 体验报告各 RPC 服务的创建入口。
 */
object RpcServiceFactory {

    @JvmStatic
    fun <T> getCarCircleRpcService(context: Context, service: Class<T>, baseUrl: String): T = create(context, service, baseUrl)

    @JvmStatic
    fun <T> getCommentRpcService(context: Context, service: Class<T>, baseUrl: String): T = create(context, service, baseUrl)

    @JvmStatic
    fun <T> getVoteRpcService(context: Context, service: Class<T>, baseUrl: String): T = create(context, service, baseUrl)

    private fun <T> create(context: Context, service: Class<T>, baseUrl: String): T =
        com.didichuxing.foundation.rpc.RpcServiceFactory(context).createService(service, baseUrl)
}
