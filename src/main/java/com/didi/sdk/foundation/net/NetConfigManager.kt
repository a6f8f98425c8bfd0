package com.didi.sdk.foundation.net

import com.didi.sdk.business.api.ApolloManager
import com.didi.sdk.foundation.net.core.NetCoreConfig
import com.didi.sdk.foundation.net.core.initconfig.PrivacyRemoveRule
import com.didi.sdk.foundation.net.hundredninetyfiveaxaehh.PrivacyParamsApollo

/**
 * 网络层配置：隐私过滤由开关 kfdriver_privacy_remove_params 打开（allow_new_privacy），
 * 规则取自同一开关的实验参数 privacy_urls / privacy_headers / privacy_params（逗号分隔）。
 */
class NetConfigManager private constructor() {

    /**
     * Read from a different source than config, so the rules can be filled while filtering is off.
     */
    val isEnabled: Boolean
        get() = PrivacyParamsApollo.allowNewPrivacy()

    val config: NetCoreConfig?
        get() {
            // Read on every access, so changes to the toggle apply without a restart.
            val experiment = ApolloManager.getInstance().getToggle("kfdriver_privacy_remove_params", false).experiment
            // Example: "a, b,,c " gives [a, b, c]. A missing or empty parameter gives an empty
            // list.
            fun list(key: String) = experiment.getParam(key, "").split(',').map { it.trim() }.filter { it.isNotEmpty() }
            // Headers and params become sets, so duplicates collapse. Urls keep their order and
            // any duplicates.
            return NetCoreConfig(PrivacyRemoveRule(list("privacy_urls"), list("privacy_headers").toSet(), list("privacy_params").toSet()))
        }

    companion object {
        private val INSTANCE = NetConfigManager()

        @JvmStatic
        fun getInstance(): NetConfigManager = INSTANCE
    }
}
