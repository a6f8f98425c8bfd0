/*
 * Initializes the payment SDK with a config object whose getters read the user info provider on
 * each call rather than capturing values at init.
 */
package com.peltelin.driver.app.third.pay

import android.app.Application

import com.didi.sdk.business.api.PayApi
import com.didi.sdk.business.api.PaySdk
import com.didi.sdk.business.api.UserInfoProvider2

/**
 * @description: 支付sdk
 */
object PayInitHelper {

    @JvmStatic
    fun init(app: Application) {

        PayApi.getInstance().init(object : PaySdk.PayConfig {

            override fun getToken(): String = UserInfoProvider2.getInstance().token

            // The merchant id wraps the uid, e.g. uid 42 gives 101-42-001.
            override fun getMerchantId(): String =
                String.format("101-%s-001", UserInfoProvider2.getInstance().uid)

            override fun getHost(): String = UserInfoProvider2.getInstance().payHost

            override fun getPlatform(): Int = 2


        })

    }
}
