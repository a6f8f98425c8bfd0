package com.didi.sdk.foundation.net.core

/**
 * How a request's params travel: in the query (GET, the default), as a form body (POST) or as a JSON
 * body (POST_JSON).
 */
enum class NetRequestType {
    GET,
    POST,
    /**
     * Nested maps and lists keep their structure only here; GET and POST send toString().
     */
    POST_JSON
}
