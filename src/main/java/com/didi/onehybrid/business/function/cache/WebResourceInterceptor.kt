/*
 * Defines the contract for resource interceptors. An implementation receives a Chain, reads its
 * current request, and can either answer itself or pass a request on through proceed, which
 * returns the next cache resource or null.
 */
package com.didi.onehybrid.business.function.cache

import com.didi.onehybrid.api.core.IWebView
import com.didi.onehybrid.api.wrapper.IWebResourceRequest
import com.didi.onehybrid.api.wrapper.IWebResourceResponse
import com.didi.onehybrid.business.function.cache.resource.ICacheRequest
import com.didi.onehybrid.business.function.cache.resource.ICacheWebResource
import java.io.IOException

/**
 * 资源拦截器
 */
interface WebResourceInterceptor {

    @Deprecated(message = "replace with intercept(chain: Chain): IWebResourceResponse",
                replaceWith = ReplaceWith("intercept(chain: Chain)"),
                level = DeprecationLevel.WARNING)
    /**
     * The default returns null, so implementers only have to write the chain-based method.
     */
    fun intercept(view: IWebView?, resourceRequest: IWebResourceRequest?): IWebResourceResponse?{
      return null
    }

    @Throws(IOException::class)
    fun intercept(chain: Chain): ICacheWebResource?

    interface Chain {
        fun request(): ICacheRequest
        // proceed may throw any Exception, a wider set than the IOException declared on intercept.
        @Throws(Exception::class)
        fun proceed(request: ICacheRequest): ICacheWebResource?
    }
}
