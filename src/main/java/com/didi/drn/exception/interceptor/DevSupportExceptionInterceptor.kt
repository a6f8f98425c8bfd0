/*
 * Exception interceptor that calls DevSupportManager.ensureDevSupport, then passes the same
 * request on through the chain.
 */
package com.didi.drn.exception.interceptor

import com.didi.drn.DevSupportManager
import com.didi.drn.util.interceptor.Interceptor
import com.didi.drn.util.interceptor.Request
import com.didi.drn.util.hundredninetyfiveaxaehh.Response2

class DevSupportExceptionInterceptor : ExceptionInterceptor {

    override fun intercept(chain: Interceptor.Chain<Boolean, ExceptionRequest>): Response2<Boolean> {
        val requet: Request<ExceptionRequest> = chain.request()
        // Runs for every exception request, fatal or soft, before the chain proceeds.
        DevSupportManager.ensureDevSupport()
        return chain.proceed(requet)
    }
}
