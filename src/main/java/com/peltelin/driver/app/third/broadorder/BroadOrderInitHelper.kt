/*
 * Initializes the broad-order SDK with a config whose builder is given only the application.
 */
package com.peltelin.driver.app.third.broadorder

import android.app.Application

import com.didi.sdk.business.core.broadorder.api.BroadOrderApi
import com.didi.sdk.business.core.broadorder.api.BroadOrderBusinessConfig

object BroadOrderInitHelper {

    private const val TAG = "DialogInitHelper"

    @JvmStatic
    fun init(app: Application) {
        BroadOrderApi.getInstance().init(BroadOrderBusinessConfig.Builder().app(app)
                .build())
    }
}
