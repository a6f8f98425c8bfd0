/*
 * Sends one request to the config path on the base URL from the user info provider, passing null
 * as the second argument of send.
 */
package com.peltelin.driver.app.third.config

import android.app.Application

import com.didi.sdk.business.api.UserInfoProvider2
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestManager

object ConfigInitHelper {

    @JvmStatic
    fun init(app: Application) {

        NetRequestManager.getInstance().send(NetRequest.Builder()
                .host(UserInfoProvider2.getInstance().baseUrl)
                .path("dGetConfig/index")
                .build(), null)
    }

}
