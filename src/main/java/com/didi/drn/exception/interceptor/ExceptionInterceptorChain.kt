package com.didi.drn.exception.interceptor

import com.didi.drn.util.interceptor.Interceptor
import com.didi.drn.util.interceptor.Request
import com.didi.drn.util.interceptor.Response

/** Runs the interceptor at [index]; past the last one the exception counts as handled. */
class ExceptionInterceptorChain(
    private val interceptors: List<ExceptionInterceptor>,
    private val index: Int,
    private val request: Request<ExceptionRequest>
) : Interceptor.Chain<Boolean, ExceptionRequest> {

    override fun request(): Request<ExceptionRequest> = request

    override fun proceed(request: Request<ExceptionRequest>): Response<Boolean> {
        // Past the end the answer is true, so a chain with no interceptors reports every exception
        // as handled.
        if (index >= interceptors.size) {
            return Response(true)
        }
        // Each step gets a new chain one position on; an interceptor that does not proceed ends
        // the run.
        return interceptors[index].intercept(ExceptionInterceptorChain(interceptors, index + 1, request))
    }
}
