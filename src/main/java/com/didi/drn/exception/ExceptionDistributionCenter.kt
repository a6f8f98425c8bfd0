/*
 * Runs every reported exception through a shared, ordered list of interceptors by starting an
 * ExceptionInterceptorChain at index 0. If the list is empty on the first report, the soft,
 * default and DRN interceptors are installed in that order. An interceptor added before the first
 * report leaves the list non-empty, so the defaults are then never installed. Interceptors added
 * after the defaults run after them.
 */
package com.didi.drn.exception

import com.didi.drn.exception.interceptor.DefaultExceptionInterceptor
import com.didi.drn.exception.interceptor.DrnExceptionInterceptor
import com.didi.drn.exception.interceptor.ExceptionInterceptor
import com.didi.drn.exception.interceptor.ExceptionInterceptorChain
import com.didi.drn.exception.interceptor.ExceptionRequest
import com.didi.drn.exception.interceptor.SoftExceptionInterceptor
import com.didi.drn.util.chain.ExceptionHolder

object ExceptionDistributionCenter {
    /**
     * List order is the order in which the chain visits the interceptors.
     */
    private val exceptionInterceptorsList = ArrayList<ExceptionInterceptor>()

    fun handleException(e: ExceptionRequest) {
        // Register the default interceptors on first use
        if (exceptionInterceptorsList.isEmpty()) {
            addExceptionInterceptors(SoftExceptionInterceptor())
            addExceptionInterceptors(DefaultExceptionInterceptor())
            addExceptionInterceptors(DrnExceptionInterceptor())
        }

        // The same holder both seeds the chain and is passed to proceed.
        val exceptionHolder = ExceptionHolder(e)
        val chain =
            ExceptionInterceptorChain(exceptionInterceptorsList, 0, exceptionHolder)
        chain.proceed(exceptionHolder)
    }

    fun addExceptionInterceptors(strategy: ExceptionInterceptor) {
        exceptionInterceptorsList.add(strategy)
    }
}
