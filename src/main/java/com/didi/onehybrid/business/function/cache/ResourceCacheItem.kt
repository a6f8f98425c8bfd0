/*
 * Serves GET requests for a web view from a local lookup or from registered interceptors, and
 * records each URL as a hit or a miss. The settings supervisor decides for each URL whether
 * interception is tried and supplies the interceptor list. The runtime info collects the
 * statistics. When nothing is produced or an error is thrown, the call falls back to the base
 * FunctionItem behaviour.
 */
package com.didi.onehybrid.business.function.cache

import android.content.Context
import com.didi.onehybrid.api.core.IWebView
import com.didi.onehybrid.api.wrapper.IWebResourceRequest
import com.didi.onehybrid.api.wrapper.IWebResourceResponse
import com.didi.onehybrid.business.function.FunctionItem
import com.didi.onehybrid.devmode.FusionRuntimeInfo
import com.didi.sdk.business.api.BusinessLogger
import java.util.Locale

class ResourceCacheItem (
    private val context: com.didi.onehybrid.business.setting.FusionSettingSupervisor ,
    private val fusionRuntimeInfo: FusionRuntimeInfo
): FunctionItem() {
    companion object {
        private var EXCEPTION_COUNT = 0
    }

    private val TAG = "ResourceCacheItem"

    /**
     * Returns its own response only for a GET request that the supervisor accepts and that the
     * lookup or an interceptor answers; every other path ends in the base class result.
     */
    override fun shouldInterceptRequest(view: IWebView?, request: IWebResourceRequest?): IWebResourceResponse? {
        BusinessLogger.getInstance().info(TAG, "shouldInterceptRequest enter ... ,url is ${request?.url?.toString()}");
        try {
            // Upper-casing lets "get" pass the check; a null request gives a null method, which
            // fails it.
            val method: String? = request?.method?.uppercase(Locale.getDefault())
            val url = request?.url?.toString()

            if ("GET" == method) {
                if ((context.shouldIntercept(view, url))) {
                    val headers: Map<String, String>? = request?.requestHeaders

                    // Fall back to the registered interceptors when the cache lookup yields nothing
                    val webResourceResponse= if (url != null) {
                        // Every interceptor runs even after one answers, and each non-null result
                        // overwrites the last, so if A and B both answer, B's response is served.
                        interceptRequest(url, headers, view?.activity) ?: run {
                            var response: IWebResourceResponse? = null
                            context.pages?.forEach { interceptor ->
                                interceptor.intercept(view, request)?.let { response = it }
                            }
                            response
                        }
                    } else {
                        null
                    }

                    url?.let {
                        if (webResourceResponse != null) {
                            fusionRuntimeInfo.recordHit(it)
                        } else {
                            fusionRuntimeInfo.recordMiss(it)
                        }
                    }

                    // Returning here skips the miss recording below and the base class call.
                    webResourceResponse?.let { return it }
                }
            }

            url?.let {
                fusionRuntimeInfo.recordMiss(it)
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        return super.shouldInterceptRequest(view, request)
    }

    private fun interceptRequest(url: String?, headers: Map<String, String>?, context: Context?): IWebResourceResponse? {
        if (url == null) {
            return null
        }
         return null
    }
}
