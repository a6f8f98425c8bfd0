/*
 * Supplies WebServiceInitConfig with HybridInitHelper's mode-setting and online services.
 */
package com.peltelin.driver.app.third.hybrid

import com.didi.sdk.business.api.WebServiceInitConfig

class HybridWebServiceInitConfig : WebServiceInitConfig {

    /**
     * Each lazy service is built on the first getter call, and later calls return that same
     * instance.
     */
    private val _modeSettings by lazy { HybridInitHelper.BizModeSettingService() }
    private val _onlineService by lazy { HybridInitHelper.BizOnlineService() }

    override fun getModeSettingService(): HybridInitHelper.BizModeSettingService = _modeSettings

    override fun getOnlineService(): HybridInitHelper.BizOnlineService = _onlineService
}
