package com.didi.drn.core

import android.app.Application
import com.didi.drn.exception.DRNExceptionsManagerModule
import com.facebook.react.ReactNativeHost
import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.devsupport.interfaces.DevSupportManager

/**
 * The app's React Native host; its package puts the DRN exceptions module in place of the stock one.
 */
class DRNReactNativeHost(application: Application) : ReactNativeHost(application) {

    /**
     * This is the only package, and it registers the DRN exceptions module. The DevSupportManager
     * passed is an anonymous implementation that overrides nothing.
     */
    override fun getPackages(): List<ReactPackage> = listOf(object : ReactPackage {
        override fun createNativeModules(reactContext: ReactApplicationContext): List<NativeModule> =
            listOf(DRNExceptionsManagerModule(reactContext, object : DevSupportManager {}))
    })
}
