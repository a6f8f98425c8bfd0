package com.peltelin.driver.app.third.hybrid

import android.app.Application
import com.didi.sdk.business.api.WebServiceInitConfig

/**
 * Registers the app's [WebServiceInitConfig] for the web container; it must run before a web page is shown.
 */
object HybridInitHelper {

    @JvmStatic
    var webServiceInitConfig: WebServiceInitConfig? = null
        private set

    @JvmStatic
    fun init(app: Application) {
        // Each call replaces the config, and the app argument is not used. The config is null
        // until then.
        webServiceInitConfig = HybridWebServiceInitConfig()
    }

    class BizModeSettingService : WebServiceInitConfig.ModeSettingService

    class BizOnlineService : WebServiceInitConfig.OnlineService
}
