/*
 * Sets up the Apollo remote-config client and keeps it in step with login state. init first
 * registers this object as a login listener, then builds the config with a fixed base URL, a
 * namespace and a parameter-provider lambda; every login or logout then calls refresh on the
 * manager.
 */
package com.peltelin.driver.app.third.apollo

import android.app.Application
import com.didi.sdk.business.api.ApolloConfig
import com.didi.sdk.business.api.ApolloManager
import com.didi.sdk.business.api.AppInfo
import com.didi.sdk.business.api.DeviceInfoProvider
import com.didi.sdk.business.api.UserInfoProvider

/**
 * @description Apollo 配置
 */
object ApolloInitHelper : UserInfoProvider.LoginStateChangedListener {

    private const val BASE_URL = "https://as.driver-config.example/"

    private const val NAMESPACE = "gulf_driver" // apollo 命名空间

    @JvmStatic
    fun init(app: Application) {
        UserInfoProvider.getInstance().addLoginStateListener(this)
        ApolloManager.getInstance().init(
            ApolloConfig.Builder()
                .setContext(app)
                .setBaseUrl(BASE_URL)
                .setNamespace(NAMESPACE)
                .setParamsProvider {
                    // A new map is built each time the provider runs, so it holds the current user
                    // values; a null car level or registered city is sent as an empty string.
                    mutableMapOf(
                        "model" to DeviceInfoProvider.getInstance().model,
                        "car_level" to (UserInfoProvider.getInstance().carLevel ?: ""),
                        "registered_city" to (UserInfoProvider.getInstance().registeredCity ?: ""),
                        "app_id" to AppInfo.getInstance().appId,
                        "company_id" to AppInfo.getInstance().companyId,
                        "package_name" to AppInfo.getInstance().packageName,
                        "pid" to UserInfoProvider.getInstance().pid
                    )
                }
                .build()
        )
    }

    /**
     * The flag is ignored because both login and logout change the user parameters.
     */
    override fun onLoginStateChanged(isLogin: Boolean) {
        ApolloManager.getInstance().refresh()
    }
}
