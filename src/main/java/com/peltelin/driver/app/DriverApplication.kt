package com.peltelin.driver.app

import android.app.Application
import android.content.Context
import androidx.lifecycle.ProcessLifecycleOwnerInitializer
import com.didi.flp.utils.HttpClient
import com.didi.flp.v3.DriftLocationInterceptor
import com.didi.map.sdk.assistant.AssistantContextHolder
import com.didi.sdk.business.api.AppStateServiceProvider
import com.didi.sdk.business.api.dipush.DmcDiPushApi
import com.didi.sdk.business.api.hundredninetyfiveanllmvjyu.PushConfig
import com.didi.sdk.business.core.broadorder.BroadOrderRecovery
import com.didi.sdk.business.core.home.push.HomeCenterDialogDmcMsgReceiver
import com.didi.sdk.business.core.safety.collect.push.SafetyCollectDmcDiPushListener
import com.didi.sdk.foundation.drn.core.DriverDRNApollo
import com.didi.sdk.foundation.tts.TtsHelper
import com.didi.sdk.tools.widgets.graystyle.GreyStyleManager
import com.didi.tools.performance.safety.SafetyMode
import com.didichuxing.afanty.hundredninetyfiveaxaehh.hundredninetyfiveeqkplc.FeedbackDir
import com.didichuxing.bigdata.dp.locsdk.common.cache.DAppContextCache
import com.didiglobal.teemo.Teemo
import com.didiglobal.verify.VerifyHelper
import com.peltelin.driver.app.third.apollo.ApolloInitHelper
import com.peltelin.driver.app.third.audiorecorder.AudioRecorderInitHelper
import com.peltelin.driver.app.third.audiorecorder.push.OrderServingRecordDmcMsgReceiver
import com.peltelin.driver.app.third.broadorder.BroadOrderInitHelper
import com.peltelin.driver.app.third.config.ConfigInitHelper
import com.peltelin.driver.app.third.drn.DrnInitHelper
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
import com.peltelin.driver.smartcall.SecurityCallDmcReceiver

/**
 * The app's Application: fills the app holders first, then starts the app's parts: the log first
 * (every helper logs), toggles before any toggle is read, tracking before any event, the SDKs, the
 * push channel with its receivers, the server config and grey style once the hosts are known, and the report of
 * a run killed while serving.
 */
open class DriverApplication : Application() {

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // attachBaseContext runs before any ContentProvider starts and before onCreate, so
        // AppHolder readers see the Application that early.
        AppHolder.init(this)
    }

    override fun onCreate() {
        super.onCreate()
        // lifecycle-process's own start (its manifest provider), so that ProcessLifecycleOwner follows the activities
        ProcessLifecycleOwnerInitializer().attachInfo(this, null)
        AssistantContextHolder.init(this)
        VerifyHelper.init(this)
        FeedbackDir.init(this)
        HttpClient.init(this)
        DAppContextCache.setApplicationContext(this)
        // Log first, because the helpers below log while they start.
        LogInitHelper.init(this)
        // Toggles come before DriverDRNApollo and the other helpers that read them.
        ApolloInitHelper.init(this)
        // Tracking comes before anything below sends an event.
        TrackInitHelper.init(this)
        DriverDRNApollo.init()
        SafetyMode.getInstance().init(this)
        Teemo.init(this)
        TtsHelper.init(this)
        DriftLocationInterceptor.init(this)
        PrismInitHelper.init(this)
        MapInitHelper.init(this)
        PayInitHelper.init(this)
        UpgradeInitHelper.init(this)
        BroadOrderInitHelper.init(this)
        SafetyGodInitHelper.init(this)
        HybridInitHelper.init(this)
        AudioRecorderInitHelper.init(this)
        DrnInitHelper.init(this)
        // The push channel starts before its receivers are registered.
        DmcDiPushApi.getInstance().init(PushConfig.build { app(this@DriverApplication) })
        DmcDiPushApi.getInstance().register(OrderServingRecordDmcMsgReceiver())
        DmcDiPushApi.getInstance().register(SecurityCallDmcReceiver())
        DmcDiPushApi.getInstance().register(SafetyCollectDmcDiPushListener())
        DmcDiPushApi.getInstance().register(HomeCenterDialogDmcMsgReceiver())
        // BroadOrderRecovery follows foreground changes once the app-state service has started.
        AppStateServiceProvider.getInstance().init(this).addForegroundStateChangeListener(BroadOrderRecovery())
        // Server config and grey style come after the helpers above have set up the hosts.
        // GrayWhitePages lists the pages that grey style exempts.
        ConfigInitHelper.init(this)
        GreyStyleManager.init(this, DriverGreyStyleFlagRequest(), GrayWhitePages.whitePages)
        // Last, so the report of a run killed while serving goes out once everything else has
        // started.
        RecoverReportManager.startRecoverReport()
    }
}
