/*
 * Exception interceptor that shows an error view only when the request JSON marks isFatal true and
 * logs either way. It then always hands the same request on through the chain.
 */
package com.didi.drn.exception.interceptor

import com.didi.drn.core.container.ErrorViewHolder
import com.didi.drn.exception.errorview.DefaultErrorViewDelegate
import com.didi.drn.util.interceptor.Interceptor
import com.didi.drn.util.interceptor.Request
import com.didi.drn.util.hundredninetyfiveaxaehh.Response2
import com.didi.sdk.business.api.BusinessLogger

class ErrorViewExceptionInterceptor : ExceptionInterceptor {

    private val TAG = "ErrorViewExceptionInter"

    override fun intercept(chain: Interceptor.Chain<Boolean, ExceptionRequest>): Response2<Boolean> {
        val request: Request<ExceptionRequest> = chain.request()
        // A null json or a missing isFatal key counts as soft, because optBoolean gives false and
        // a null result never equals true.
        if (request.data.json?.optBoolean("isFatal") == true) {
            BusinessLogger.getInstance().log(TAG, "Fatal Error show ErrorView")
            // Fall back to the default error view when the business party supplies none
            val delegate = request.data.errorViewHolder?.delegate
                ?.errorViewDelegate ?: DefaultErrorViewDelegate()
            // When errorViewHolder is null, nothing is shown and the elvis branch logs instead.
            request.data.errorViewHolder?.showErrorView(delegate)
                ?: BusinessLogger.getInstance().log(TAG, "ErrorViewDelegate is null")
        } else {
            BusinessLogger.getInstance().log(TAG, "Soft Error not show ErrorView")
        }
        // Both branches continue the chain, so showing the view never stops later interceptors.
        return chain.proceed(request)
    }
}
