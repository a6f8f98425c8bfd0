/*
 * Adapts a BundleManagementModuleConfig to IBundleSDKParams. It forwards version, access key id,
 * city, token and extra params from the config.
 */
package com.didi.drn.bundle.manager

import com.didi.drn.core.BundleManagementModuleConfig
import com.draberio.bundle.manager.IBundleSDKParams

class BundleSDKParamsImpl(val config: BundleManagementModuleConfig) : IBundleSDKParams {
    override fun getAppVersion(): String {
        return config.appVersion
    }

    override fun getAccessKeyId(): Int {
        return config.accessKeyId
    }

    override fun getCityId(): Int {
        return config.cityId
    }

    override fun getExtraParams(): MutableMap<String, Any?> {
        return config.extraParams
    }

    override fun getInterfaceVersion(): String {
        // Fixed string that does not come from the config; changing it requires a code change.
        return "1.0.0"
    }

    override fun getRNVersion(): String {
        // Also hard-coded and independent of the config.
        return "0.7403.303"
    }

    override fun getToken(): String {
        return config.token
    }
}
