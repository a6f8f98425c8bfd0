/*
 * Initializes OmegaTracker once. It prefers a config from AppInfoProvider; if there is none, it
 * builds one from the application, the user provider's hosts and a provider backed by AppInfo. On
 * either path it then sets a source_type attribute.
 */
package com.peltelin.driver.app.third.track

import android.app.Application
import com.didi.sdk.business.api.AppInfoProvider
import com.didi.sdk.business.api.AppInfo
import com.didi.sdk.business.api.OmegaConfig
import com.didi.sdk.business.api.OmegaTracker
import com.didi.sdk.business.api.UserInfoProvider2
import kotlin.jvm.JvmStatic

object TrackInitHelper {

    private const val OMEGA_VIRTUAL_PACKAGE_NAME = "com.example.driver.fictitious"

    @JvmStatic
    fun init(app: Application) {
        val omegaConfig = AppInfoProvider.getInstance().getOmegaConfig(app)
        // A supplied config wins; only when it is null is a config built here.
        if (omegaConfig != null) {
            OmegaTracker.getInstance().init(omegaConfig)
        } else {
            OmegaTracker.getInstance().init(
                OmegaConfig.Builder().setApplication(app)
                    .setMasHost(UserInfoProvider2.getInstance().getMasHost())
                    .setOmegaHost(UserInfoProvider2.getInstance().getOmegaHost())
                    .setConfigProvider(object : OmegaConfig.ConfigProvider {
                        override fun getCompanyId(): String {
                            return AppInfo.getInstance().getCompanyId()
                        }

                        override fun getPackageName(): String {
                            return AppInfo.getInstance().getPackageName()
                        }

                        // The real package name comes from AppInfo, but the virtual one is this
                        // fixed constant.
                        override fun getVirtualPackageName(): String {
                            return OMEGA_VIRTUAL_PACKAGE_NAME
                        }

                        override fun getExtra(): String {
                            return ""
                        }
                    }).build()
            )
        }
        // This runs after init on both branches, so source_type is 2 whichever config was used.
        OmegaTracker.getInstance().setAttribute("source_type", 2)
    }
}
