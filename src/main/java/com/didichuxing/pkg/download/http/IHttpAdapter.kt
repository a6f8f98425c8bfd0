package com.didichuxing.pkg.download.http

/**
 * The host app's HTTP client for offline-package downloads: fetches a URL's body (null on failure).
 */
interface IHttpAdapter {
    /**
     * Null means failure; an empty array is an empty body.
     */
    fun get(url: String, headers: Map<String, String>): ByteArray?
}
