/*
 * Carries push settings: the Application, a host string, a kick-off handling flag and an optional
 * Callback for extra upload parameters and notification titles. Build it directly or via the build
 * DSL on Builder.
 */
package com.didi.sdk.business.api.hundredninetyfiveanllmvjyu

import android.app.Application

class PushConfig(
        val app: Application,
        val pushHost: String,
        val needHandleKickOffError: Boolean,
        val callback: Callback? //可选
) {
    interface NotificationConfigProvider {
        fun getPushConnectingTitle(): String
        fun getPushDisconnectedTitle(): String
        fun getPushConnectedTitle(): String
    }

    interface Callback {
        //拓展参数, 可选
        fun getExtraPushUploadParams(): Map<String, Any?>?

        //获取通知配置
        fun getNotificationConfigProvider(): NotificationConfigProvider?
    }

    companion object {
         /**
          * Applies the block to a fresh Builder and then builds, so app must be set inside the
          * block.
          */
         inline fun build(block: Builder.() -> Unit) = Builder().apply(block).build()
    }

    class Builder {
        /**
         * There is no default, so calling build before app throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var app: Application
        /**
         * Left unset, these fall back to an empty host, false and no callback.
         */
        private var pushHost = ""
        private var needHandleKickOffError = false
        private var callback: Callback? = null

        fun app(app: Application) = apply {
            this.app = app
        }

        fun pushHost(pushHost: String) = apply {
            this.pushHost = pushHost
        }

        fun needHandleKickOffError(needHandleKickOffError: Boolean) = apply {
            this.needHandleKickOffError = needHandleKickOffError
        }

        fun callback(callback: Callback) = apply {
            this.callback = callback
        }

        fun build() = PushConfig(app, pushHost, needHandleKickOffError, callback)
    }
}
