/*
 * Initializes UpgradeManager with client info from AppInfoProvider. When that info is null, it
 * falls back to a local adapter that supplies only the host.
 */
package com.peltelin.driver.app.third.upgrade

import android.app.Application
import com.didi.sdk.business.api.AppInfoProvider
import com.didi.sdk.business.api.UpgradeManager
import com.didi.sdk.business.api.upgrade.SimpleUpgradeConfigAdapter
import kotlin.jvm.JvmStatic

object UpgradeInitHelper {

    const val API_HOST = "https://apm.example"

    @JvmStatic
    fun init(app: Application) {
        val clientInfo = AppInfoProvider.getInstance().getClientInfo(app);
        if (null != clientInfo) {
            UpgradeManager.getInstance().init(clientInfo)
        } else {
            UpgradeManager.getInstance().init(UpgradeConfigImpl())
        }
    }

    /**
     * Fallback config: only getHost is overridden, so every other value keeps the
     * SimpleUpgradeConfigAdapter default.
     */
    private class UpgradeConfigImpl : SimpleUpgradeConfigAdapter() {
        override fun getHost(): String {
            return API_HOST
        }
    }
}
