package com.peltelin.driver.app.third.hybrid

import com.didi.sdk.business.api.WebServiceInitConfig

/**
 * The app's services of the web container's [WebServiceInitConfig] (see [HybridWebServiceInitConfig]).
 */
object HybridInitHelper {

    class BizModeSettingService : WebServiceInitConfig.ModeSettingService

    class BizOnlineService : WebServiceInitConfig.OnlineService
}
