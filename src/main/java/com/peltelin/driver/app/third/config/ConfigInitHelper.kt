package com.peltelin.driver.app.third.config

import android.app.Application

import com.didi.sdk.business.api.ApiClient
import com.didi.sdk.business.api.ApiRequest
import com.didi.sdk.business.api.UserInfoProvider2

object ConfigInitHelper {

    @JvmStatic
    fun init(app: Application) {

        // The config request is sent once at init, with the path appended to the driver API base
        // URL.
        ApiClient.instance().send(ApiRequest.Builder().app(app)
                .url(UserInfoProvider2.getInstance().apiV1DriverUrl)
                .path("dGetConfig/index")
                .build())
    }

}
