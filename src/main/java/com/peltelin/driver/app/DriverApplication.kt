package com.peltelin.driver.app

import android.app.Application
import android.content.Context
import com.didi.sdk.business.api.AppStateServiceProvider
import com.didi.sdk.business.api.dipush.DmcDiPushApi
import com.didi.sdk.business.core.broadorder.BroadOrderRecovery
import com.didi.sdk.business.api.hundredninetyfiveanllmvjyu.PushConfig
import com.didi.tools.performance.safety.SafetyMode
import com.didiglobal.teemo.Teemo
import com.didi.sdk.business.core.safety.collect.push.SafetyCollectDmcDiPushListener
import com.didi.sdk.business.core.home.push.HomeCenterDialogDmcMsgReceiver
import com.peltelin.driver.app.third.apollo.ApolloInitHelper
import com.peltelin.driver.app.third.drn.DrnInitHelper
import com.peltelin.driver.app.third.track.TrackInitHelper
import com.peltelin.driver.smartcall.SecurityCallDmcReceiver

/**
 * The app's Application: fills the app holders first, then starts the app's parts.
 */
class DriverApplication : Application() {

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        AppHolder.init(this)
    }

    override fun onCreate() {
        super.onCreate()
        ApolloInitHelper.init(this)
        TrackInitHelper.init(this)
        SafetyMode.getInstance().init(this)
        Teemo.init(this)
        DmcDiPushApi.getInstance().init(PushConfig.build { app(this@DriverApplication) })
        DmcDiPushApi.getInstance().register(SecurityCallDmcReceiver())
        DrnInitHelper.init(this)
        DmcDiPushApi.getInstance().register(SafetyCollectDmcDiPushListener())
        AppStateServiceProvider.getInstance().init(this).addForegroundStateChangeListener(BroadOrderRecovery())
        DmcDiPushApi.getInstance().register(HomeCenterDialogDmcMsgReceiver())
    }
}
