package com.didi.drn.exception.interceptor

import com.didi.drn.exception.DRNFatalException
import com.didi.drn.exception.DRNSoftException
import com.didi.drn.util.interceptor.Interceptor
import com.didi.drn.util.interceptor.Response
import com.didi.sdk.business.api.BusinessLogger
import com.didichuxing.omega.sdk.init.OmegaSDK

/** Logs a non-fatal exception. */
class SoftExceptionInterceptor : ExceptionInterceptor {
    override fun intercept(chain: Interceptor.Chain<Boolean, ExceptionRequest>): Response<Boolean> {
        val data = chain.request().data
        // A missing json and a missing flag both count as non-fatal and are logged.
        if (data.json?.optBoolean("isFatal") != true) {
            BusinessLogger.getInstance().warn("DRNException", "soft exception: " + data.e.message)
        }
        return chain.proceed(chain.request())
    }
}

/** Tracks every exception with its name, message and whether it is fatal. */
class DefaultExceptionInterceptor : ExceptionInterceptor {
    override fun intercept(chain: Interceptor.Chain<Boolean, ExceptionRequest>): Response<Boolean> {
        val data = chain.request().data
        OmegaSDK.trackEvent("drn_exception", mapOf(
            "name" to (data.json?.optString("name") ?: data.e.javaClass.simpleName),
            "message" to data.e.message,
            "isFatal" to (data.json?.optBoolean("isFatal") ?: false)
        ))
        return chain.proceed(chain.request())
    }
}

/**
 * DRN's own error types set whether the exception is fatal (a timeout is); a fatal one shows the
 * container's error view.
 */
class DrnExceptionInterceptor : ExceptionInterceptor {
    private val errorView = ErrorViewExceptionInterceptor()

    override fun intercept(chain: Interceptor.Chain<Boolean, ExceptionRequest>): Response<Boolean> {
        val data = chain.request().data
        // Flags are set before the error view step reads them. Other exception types keep whatever
        // flag the json had, and a null json gets none.
        when (data.e) {
            is DRNFatalException -> data.json?.put("isFatal", true)
            is DRNSoftException -> data.json?.put("isFatal", false)
        }
        // Passes the same chain to the error view interceptor instead of proceeding itself.
        return errorView.intercept(chain)
    }
}
