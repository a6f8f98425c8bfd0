/*
 * Filters the header and parameter maps of a request by the current privacy remove rule. A null
 * map gives null. The map is returned unchanged when network config is disabled, when there is no
 * rule, or when the rule does not match the URL.
 */
package com.didi.sdk.foundation.net.hundredninetyfiveaxaehh

import com.didi.sdk.foundation.net.NetConfigManager
import com.didi.sdk.foundation.net.core.NetCoreConfig
import com.didi.sdk.foundation.net.core.initconfig.PrivacyRemoveRule

/**
 * 隐私参数/Header 过滤工具函数。
 * 读取当前 [NetCoreConfig] 中的 [PrivacyRemoveRule] 并应用过滤。
 */
internal fun Map<String, Any>?.removePrivacyHeader(url: String): Map<String, Any>? {
    if (this == null) {
        return null
    }
    if (!NetConfigManager.getInstance().isEnabled) {
        return this
    }
    val config = NetConfigManager.getInstance().config
    val rule = config?.getPrivacyRemoveRule() ?: return this
    if (!rule.matchesHeaderUrl(url)) {
        return this
    }
    // A new LinkedHashMap keeps the remaining entries in their original order and leaves the input
    // map as it was. For example, headers a, b, c with b flagged give a, c.
    val result = LinkedHashMap<String, Any>()
    for ((key, value) in this) {
        if (!rule.shouldRemoveHeader(key, url)) {
            result[key] = value
        }
    }
    return result
}

internal fun Map<String, Any>?.removePrivacyParam(url: String): Map<String, Any>? {
    if (this == null) {
        return null
    }
    if (!NetConfigManager.getInstance().isEnabled) {
        return this
    }
    val config = NetConfigManager.getInstance().config
    val rule = config?.getPrivacyRemoveRule() ?: return this
    if (!rule.matchesParamUrl(url)) {
        return this
    }
    // Builds the result the same way as for headers, but applies the parameter checks of the rule.
    val result = LinkedHashMap<String, Any>()
    for ((key, value) in this) {
        if (!rule.shouldRemoveParam(key, url)) {
            result[key] = value
        }
    }
    return result
}
