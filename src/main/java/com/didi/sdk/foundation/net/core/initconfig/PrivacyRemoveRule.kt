package com.didi.sdk.foundation.net.core.initconfig

/**
 * 隐私字段移除规则：对 URL 含有 [urls] 之一的请求（为空时对所有请求）移除列出的 header 与参数。
 */
class PrivacyRemoveRule(
    private val urls: List<String>,
    private val headers: Set<String>,
    private val params: Set<String>
) {
    /**
     * A case-sensitive substring match; an empty urls list matches every URL.
     */
    private fun matches(url: String) = urls.isEmpty() || urls.any { url.contains(it) }

    fun matchesHeaderUrl(url: String): Boolean = headers.isNotEmpty() && matches(url)

    /**
     * Header names compare ignoring case; param keys in shouldRemoveParam must match exactly.
     */
    fun shouldRemoveHeader(key: String, url: String): Boolean = matches(url) && headers.any { it.equals(key, true) }

    fun matchesParamUrl(url: String): Boolean = params.isNotEmpty() && matches(url)

    fun shouldRemoveParam(key: String, url: String): Boolean = matches(url) && key in params
}
