package com.didi.onehybrid.business.setting

import com.didi.onehybrid.api.core.IWebView
import com.didi.onehybrid.business.function.cache.WebResourceInterceptor

/**
 * The web container's settings: the page resource interceptors, and which requests may be intercepted
 * (web URLs only).
 */
class FusionSettingSupervisor(val pages: List<WebResourceInterceptor>?) {

    fun shouldIntercept(view: IWebView?, url: String?): Boolean {
        return url != null && (url.startsWith("http://") || url.startsWith("https://"))
    }
}
