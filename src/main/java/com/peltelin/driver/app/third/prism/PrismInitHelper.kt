/*
 * Passes the app's package name and the user provider's omega host to Prism, then calls
 * Prism.init; both setters run before init.
 */
package com.peltelin.driver.app.third.prism

import android.app.Application
import com.didi.sdk.business.api.UserInfoProvider2
import com.xiaojuchefu.prism.tool.Prism
import kotlin.jvm.JvmStatic

object PrismInitHelper {

    @JvmStatic
    fun init(app: Application) {
        Prism.setPackageName(app.getPackageName())
        Prism.setOmegaHost(UserInfoProvider2.getInstance().getOmegaHost())
        Prism.init(app)
    }
}
