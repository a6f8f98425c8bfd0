package com.peltelin.driver.app

import android.app.Application
import android.content.Context
import com.didi.sdk.business.api.dipush.DmcDiPushApi
import com.didi.sdk.business.api.hundredninetyfiveanllmvjyu.PushConfig
import com.didi.sdk.tools.widgets.graystyle.GreyStyleManager
import com.peltelin.driver.app.third.apollo.ApolloInitHelper
import com.peltelin.driver.app.third.audiorecorder.push.OrderServingRecordDmcMsgReceiver
import com.peltelin.driver.app.third.config.ConfigInitHelper
import com.peltelin.driver.app.third.hybrid.HybridInitHelper
import com.peltelin.driver.app.third.log.LogInitHelper
import com.peltelin.driver.app.third.map.MapInitHelper
import com.peltelin.driver.app.third.pay.PayInitHelper
import com.peltelin.driver.app.third.prism.PrismInitHelper
import com.peltelin.driver.app.third.safetygod.SafetyGodInitHelper
import com.peltelin.driver.app.third.track.TrackInitHelper
import com.peltelin.driver.app.third.upgrade.UpgradeInitHelper
import com.peltelin.driver.gray.GrayWhitePages
import com.peltelin.driver.gray.net.DriverGreyStyleFlagRequest
import com.peltelin.driver.other.recoverreport.RecoverReportManager

/**
 * The app's Application: fills the app holders first, then starts the app's parts: the log first
 * (every helper logs), toggles before any toggle is read, tracking before any event, the SDKs, the
 * push channel with its receivers, the server config and grey style once the hosts are known, and the report of
 * a run killed while serving.
 */
open class DriverApplication : Application() {

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        AppHolder.init(this)
    }

    override fun onCreate() {
        super.onCreate()
        LogInitHelper.init(this)
        ApolloInitHelper.init(this)
        TrackInitHelper.init(this)
        PrismInitHelper.init(this)
        MapInitHelper.init(this)
        PayInitHelper.init(this)
        UpgradeInitHelper.init(this)
        SafetyGodInitHelper.init(this)
        HybridInitHelper.init(this)
        DmcDiPushApi.getInstance().init(PushConfig.build { app(this@DriverApplication) })
        DmcDiPushApi.getInstance().register(OrderServingRecordDmcMsgReceiver())
        ConfigInitHelper.init(this)
        GreyStyleManager.init(this, DriverGreyStyleFlagRequest(), GrayWhitePages.whitePages)
        RecoverReportManager.startRecoverReport()
    }
}
