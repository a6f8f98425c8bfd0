/*
 * Adapts the platform WebResourceRequest to IWebResourceRequest by forwarding each getter to the
 * wrapped request, and returns null or false when that request is absent. Query parameters are
 * parsed only on demand and stored in the shared ParamCache, keyed by the full URL string.
 */
package com.didi.onehybrid.android.wrapper

import android.net.Uri
import android.util.Pair
import android.webkit.WebResourceRequest
import com.didi.onehybrid.api.wrapper.IWebResourceRequest
import com.didi.onehybrid.util.UrlUtil.parseParams
import com.didi.onehybrid.util.UrlUtil.splitUrl
import com.didi.onehybrid.util.pool.ParamCache

class WebResourceRequestImpl(private val origin: WebResourceRequest?) : IWebResourceRequest {

    override fun getUrl(): Uri? {
        return origin?.url
    }

    override fun getUrlHost(): String? {
        return origin?.url?.host
    }

    override fun isForMainFrame(): Boolean {
        return origin?.isForMainFrame ?: false
    }

    override fun isRedirect(): Boolean {
        return origin?.isRedirect ?: false
    }

    override fun hasGesture(): Boolean {
        return origin?.hasGesture() ?: false
    }

    override fun getMethod(): String? {
        return origin?.method
    }

    override fun getRequestHeaders(): Map<String, String>? {
        return origin?.requestHeaders
    }

    override fun getRequestQuery(): Map<String, String>? {
        try {
            // Without a wrapped request there is no URL, so the method returns null before
            // touching the cache.
            val url = origin?.url ?: return null
            // Query parameters are cached per URL; parsed from the query part when missing or empty.
            var map: Map<String, String>? = ParamCache.cache[url.toString()]
            // An empty cached map counts as a miss and is parsed again; if the URL has no query
            // part, the cached value (null or empty) is returned unchanged.
            if (map == null || map.isEmpty()) {
                val pair: Pair<String, String> = splitUrl(url.toString())
                if (pair.second != null && pair.second.length > 0) {
                    val params: MutableMap<String, String> = parseParams(pair.second)
                    ParamCache.cache[url.toString()] = params
                    map = params
                }
            }
            return map
        } catch (e: Throwable) {
            // Any failure while splitting or parsing is printed, and the method falls through to
            // return null.
            e.printStackTrace()
        }
        return null
    }

    /**
     * Returns the raw platform request, which is null when the wrapper was built without one.
     */
    override fun getOriginEntity(): Any? {
        return origin
    }
}
