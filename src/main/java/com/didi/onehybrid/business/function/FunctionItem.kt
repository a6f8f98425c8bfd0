package com.didi.onehybrid.business.function

import com.didi.onehybrid.api.core.IWebView
import com.didi.onehybrid.api.wrapper.IWebResourceRequest
import com.didi.onehybrid.api.wrapper.IWebResourceResponse

/** One function of the web view client; by default a request is not intercepted. */
open class FunctionItem {
    /**
     * A subclass returns a response to serve it in place of the network's; null lets the request
     * go on.
     */
    open fun shouldInterceptRequest(view: IWebView?, request: IWebResourceRequest?): IWebResourceResponse? = null
}
