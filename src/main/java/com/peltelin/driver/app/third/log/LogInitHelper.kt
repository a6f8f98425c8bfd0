package com.peltelin.driver.app.third.log

import android.app.Application

import com.didi.sdk.business.api.a
import com.didi.sdk.business.api.hundredninetyfiveeqkplc_2
import com.didi.sdk.business.api.hundredninetyfivequkzqgr
import com.didi.sdk.business.api.hundredninetyfivewmwtpgpt
import com.didi.sdk.business.api.y
import com.peltelin.driver.util.CrashMessageHelper

/**
 * 负责日志 SDK 初始化。
 */
object LogInitHelper {

    /**
     * Returns right after handing over an existing config, so the builder below runs only when
     * none is available.
     */
    @JvmStatic
    fun init(app: Application) {
        // 已有现成配置时直接使用，否则现场组装
        val config = y.hundredninetyfiveaxaehh()
            .hundredninetyfiveanhdle(app)
        if (config != null) {
            a.hundredninetyfiveaxaehh().hundredninetyfiveaxaehh(config)
            return
        }

        // Null user fields are replaced with empty strings, so the builder never receives null for
        // those two values.
        a.hundredninetyfiveaxaehh().hundredninetyfiveaxaehh(
            hundredninetyfivequkzqgr.hundredninetyfiveaxaehh_2()
                .hundredninetyfiveaxaehh(app)
                .hundredninetyfiveaxaehh(hundredninetyfiveeqkplc_2.hundredninetyfiveaxaehh().hundredninetyfivenlqzj())
                .hundredninetyfiveaxaehh("https://catchdata.example/")
                .hundredninetyfiveanhdle(hundredninetyfivewmwtpgpt.hundredninetyfiveaxaehh().hundredninetyfivehwnrmsom() ?: "")
                .hundredninetyfiveanllmvjyu(hundredninetyfivewmwtpgpt.hundredninetyfiveaxaehh().hundredninetyfiveeqkplc() ?: "")
                .hundredninetyfiveaxaehh { CrashMessageHelper.createCrashMessage(app, it) }
                .hundredninetyfiveaxaehh()
        )
    }
}
