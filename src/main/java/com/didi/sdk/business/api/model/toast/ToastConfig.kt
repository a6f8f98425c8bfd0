/*
 * Holds the Application and an Int toast style; the companion build configures a fresh Builder
 * through the lambda, then builds.
 */
package com.didi.sdk.business.api.model.toast

import android.app.Application

/**
 * Application and style used for showing toasts.
 */
class ToastConfig(val app: Application, val toastStyle: Int) {
    class Builder {
        private lateinit var app: Application
        /**
         * Defaults to KF when toastStyle() is never called.
         */
        private var toastStyle: Int = ToastStyle.KF

        fun app(app: Application) = apply { this.app = app }

        fun toastStyle(@ToastStyle toastStyle: Int) = apply {
            this.toastStyle = toastStyle
        }

        /**
         * Throws unless app() was set first.
         */
        fun build(): ToastConfig {
            return ToastConfig(app, toastStyle)
        }
    }

    companion object {
        inline fun build(block: Builder.() -> Unit) = Builder().apply(block).build()
    }
}
