/*
 * Static helpers that route app context lookup, login-state listener registration and logging to
 * shared singletons, so Java code can call them without a companion reference.
 */
package com.didi.sdk.foundation.tts

import android.content.Context

import com.didi.sdk.business.api.BusinessLogger
import com.peltelin.driver.app.AppHolder
import com.didi.sdk.business.api.UserInfoProvider

class SpiDepsApi {
    companion object {
        // Context
        @JvmStatic
        fun getAppContext(): Context {
            // Gives the Application held by AppHolder, not an Activity, as the context.
            return AppHolder.getApplication()
        }

        /**
         * Registers with UserInfoProvider.
         */
        @JvmStatic
        fun addLoginStateChangedListener(listener: UserInfoProvider.LoginStateChangedListener) {
            UserInfoProvider.getInstance()
                    .addLoginStateListener(listener)
        }

        // 日志
        @JvmStatic
        @JvmOverloads
        fun logDebug(msg: String?, throwable: Throwable? = null) {
            BusinessLogger.getInstance()
                    .debug(msg)
        }

        @JvmStatic
        @JvmOverloads
        fun logWarning(msg: String?, throwable: Throwable? = null) {
            BusinessLogger.getInstance()
                    .warn(msg, throwable)
        }
    }
}
