package com.didi.sdk.business.core.home.util

import android.net.Uri

/**
 * A link with query params added to it.
 */
class JumpUrlBuilder(private val url: String) {
    private val params = LinkedHashMap<String, String>()

    fun addParam(key: String, value: String) {
        params[key] = value
    }

    fun build(): String {
        val builder = Uri.parse(url).buildUpon()
        params.forEach { (key, value) -> builder.appendQueryParameter(key, value) }
        return builder.build().toString()
    }
}
