package com.peltelin.driver.app.third.drn

import android.app.Application
import com.didi.drn.bundle.manager.BundleSDKParamsImpl
import com.didi.drn.core.BundleManagementModuleConfig
import com.didi.sdk.business.api.AppInfo
import com.didi.sdk.business.api.LocationProvider
import com.didi.sdk.business.api.UserInfoProvider2
import com.draberio.bundle.manager.DRNBundleManager
import com.peltelin.driver.R

/**
 * Starts the React Native bundle manager: the preset bundles are unpacked and the local ones kept up
 * to date. The version, city and session are read on each query.
 */
object DrnInitHelper {

    @JvmStatic
    fun init(app: Application) {
        DRNBundleManager.init(app, BundleSDKParamsImpl(object : BundleManagementModuleConfig {
            override val appVersion get() = AppInfo.getInstance().versionCode.toString()
            override val accessKeyId get() = app.resources.getInteger(R.integer.drn_access_key_id)
            // A missing or non-numeric city id becomes 0.
            override val cityId get() = LocationProvider.getInstance().cityId?.toIntOrNull() ?: 0
            // With no session the token is empty.
            override val token: String get() = UserInfoProvider2.getInstance().token ?: ""
            // This map is made once at init and shared by every query, unlike the getters above.
            override val extraParams = mutableMapOf<String, Any?>()
        }))
    }
}
