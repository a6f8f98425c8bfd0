package com.peltelin.driver.app

import android.app.Application
import android.content.Context

/**
 * The app's Application: fills the app holders first, then starts the app's parts.
 */
class DriverApplication : Application() {

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        AppHolder.init(this)
    }
}
