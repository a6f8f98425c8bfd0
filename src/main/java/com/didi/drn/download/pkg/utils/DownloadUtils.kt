/*
 * Supplies download helpers: coroutine failures are printed and logged, a shared atomic counter
 * hands out increasing numbers, and URL strings are parsed with java.net.URL.
 */
package com.didi.drn.download.pkg.utils

import com.didi.drn.download.pkg.model.BundleDownloadResult
import java.net.URL
import java.util.concurrent.atomic.AtomicInteger
import com.didi.sdk.business.api.BusinessLogger
import kotlinx.coroutines.CoroutineExceptionHandler

val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
    throwable.printStackTrace()
    BusinessLogger.getInstance().log("--> throwable = $throwable")
}

internal val counter = AtomicInteger(0)
/**
 * Atomic, so concurrent callers get distinct values; the first call returns 1.
 */
internal fun incrementCounter() = counter.incrementAndGet()

// Creates a default result, lets [result] fill it in, then hands it to this callback.
internal fun ((BundleDownloadResult?) -> Unit).result(result: BundleDownloadResult.() -> Unit) {
    val bundleDownloadResult = BundleDownloadResult()
    result.invoke(bundleDownloadResult)
    invoke(bundleDownloadResult)
}

internal fun String.baseUrl(): String {
    val url = URL(this)
    return "${url.protocol}://${url.host}"
}

internal fun String.path(): String {
    return URL(this).path
}

internal fun String.getFileNameFromUrl(): String {
    val path = URL(this).path
    // For example, path "/x/y.zip" gives "y.zip", and a trailing slash gives an empty string.
    return path.substring(path.lastIndexOf('/') + 1)
}
