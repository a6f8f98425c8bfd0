/*
 * Initializes the logging SDK. It first asks AppInfoProvider for a ready LogConfig for the
 * application and passes it straight to LogSdk. Only when that lookup returns null does it build a
 * config itself, from the debug flag, a fixed upload URL, the user's phone and uid, and a crash
 * message builder.
 */
package com.peltelin.driver.app.third.log

import android.app.Application

import com.didi.sdk.business.api.BusinessConfig
import com.didi.sdk.business.api.AppInfoProvider
import com.didi.sdk.business.api.UserInfoProvider
import com.didi.sdk.business.api.UserInfoProvider2
import com.didi.sdk.business.api.LogSdk
import com.didi.sdk.business.api.LogConfig
import com.peltelin.driver.util.CrashMessageHelper

/**
 * 负责日志 SDK 初始化。
 */
object LogInitHelper {

    @JvmStatic
    fun init(app: Application) {
        // 已有现成配置时直接使用，否则现场组装
        val config = AppInfoProvider.getInstance()
            .getLogConfig(app)
        if (config != null) {
            LogSdk.getInstance().init(config)
            // Returning here keeps the assembled config below from being passed to LogSdk.init as
            // a second call.
            return
        }

        LogSdk.getInstance().init(
            LogConfig.builder()
                .app(app)
                .debug(BusinessConfig.getInstance().isDebug)
                .uploadUrl("https://catchdata.example/")
                .phone(UserInfoProvider.getInstance().phone ?: "")
                .uid(UserInfoProvider2.getInstance().uid ?: "")
                .crashMessageBuilder { CrashMessageHelper.createCrashMessage(app, it) }
                .build()
        )
    }
}
