package com.didi.sdk.foundation.net.core

import com.didi.sdk.foundation.net.core.initconfig.PrivacyRemoveRule

/**
 * 网络层配置。
 */
class NetCoreConfig(private val privacyRemoveRule: PrivacyRemoveRule?) {
    /**
     * Returns the rule passed to the constructor; null when none was given.
     */
    fun getPrivacyRemoveRule(): PrivacyRemoveRule? = privacyRemoveRule
}
