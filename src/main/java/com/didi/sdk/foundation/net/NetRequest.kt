package com.didi.sdk.foundation.net

import com.didi.sdk.foundation.net.core.NetRequestType
import com.didichuxing.foundation.rpc.annotation.ThreadType

/**
 * One request to a back-end operation, made through [Builder]: the operation's path on a host (the
 * driver API by default) or an absolute URL, its params, and how and where the reply is delivered.
 */
class NetRequest private constructor(builder: Builder) {
    /**
     * When set, it wins and host and path are ignored.
     */
    val url: String? = builder.url
    val host: String? = builder.host
    val path: String? = builder.path
    val method: NetRequestType = builder.method
    /**
     * Copied, so params or headers added to the builder after build do not reach this request.
     */
    val params: Map<String, Any?> = LinkedHashMap(builder.params)
    val commonParams: Map<String, Any?>? = builder.commonParams
    val needCommonParams: Boolean = builder.needCommonParams
    val token: String? = builder.token
    val userId: String? = builder.userId
    val headers: Map<String, String> = LinkedHashMap(builder.headers)
    val needLogin: Boolean = builder.needLogin
    val needSign: Boolean = builder.needSign
    val needRetry: Boolean = builder.needRetry
    val threadType: ThreadType = builder.threadType

    /**
     * Mutable: a caller may keep it and add params before [build]; every setter returns it.
     */
    class Builder {
        internal var url: String? = null
        internal var host: String? = null
        internal var path: String? = null
        /**
         * Defaults: GET, common params and session sent, signed, retried, callback on MAIN.
         */
        internal var method = NetRequestType.GET
        internal val params = LinkedHashMap<String, Any?>()
        internal var commonParams: Map<String, Any?>? = null
        /**
         * When false no common params are sent, but a token or userId set here still is.
         */
        internal var needCommonParams = true
        internal var token: String? = null
        internal var userId: String? = null
        internal val headers = LinkedHashMap<String, String>()
        internal var needLogin = true
        internal var needSign = true
        internal var needRetry = true
        internal var threadType = ThreadType.MAIN

        /** An absolute URL, sent as it is instead of host + path. */
        fun url(url: String?): Builder = apply { this.url = url }

        /** The base URL that the path is appended to; the driver API's when unset or blank. */
        fun host(host: String?): Builder = apply { this.host = host }

        /** The operation: its API name or path under the host. */
        fun path(path: String?): Builder = apply { this.path = path }

        fun method(method: NetRequestType): Builder = apply { this.method = method }

        /** A null value leaves the param out. */
        fun addParam(key: String, value: Any?): Builder = apply { params[key] = value }

        /**
         * Merges into the params added so far; a later value for the same key replaces the earlier
         * one.
         */
        fun params(params: Map<String, Any?>?): Builder = apply { params?.let { this.params.putAll(it) } }

        /** The common params to send instead of the user provider's. */
        fun commonParams(params: Map<String, Any?>?): Builder = apply { commonParams = params }

        fun needCommonParams(need: Boolean): Builder = apply { needCommonParams = need }

        /** The session token, sent as param `token` over the common one. */
        fun token(token: String?): Builder = apply { this.token = token }

        /** The user id, sent as param `uid` over the common one. */
        fun userId(userId: String?): Builder = apply { this.userId = userId }

        /**
         * Merges like params: a repeated name keeps its last value.
         */
        fun headers(headers: Map<String, String>?): Builder = apply { headers?.let { this.headers.putAll(it) } }

        /**
         * When false the common params leave out the session (token, uid): the request goes out as
         * before login.
         */
        fun needLogin(need: Boolean): Builder = apply { needLogin = need }

        /** When true (the default) the params carry `sign`, a digest of all the others. */
        fun needSign(need: Boolean): Builder = apply { needSign = need }

        /** When true (the default) a failed connection is tried again. */
        fun needRetry(need: Boolean): Builder = apply { needRetry = need }

        /** The thread the callback runs on: MAIN (the default) or the WORKER that read the reply. */
        fun threadType(threadType: ThreadType): Builder = apply { this.threadType = threadType }

        /**
         * Each call takes its own snapshot, so one builder can build several requests.
         */
        fun build(): NetRequest = NetRequest(this)
    }
}
