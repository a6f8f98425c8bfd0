/*
 * Holds the Application and optional Callback for dialogs; the companion build runs a lambda on a
 * fresh Builder, then calls build().
 */
package com.didi.sdk.business.api.model.dialog

import android.app.Activity
import android.app.Application
import com.didi.sdk.business.api.DialogServiceProvider

/**
 * Application and optional callback used for showing dialogs.
 */
class DialogConfig(val app: Application, val callback: Callback?) {
    class Builder {
        private lateinit var app: Application
        private var callback: Callback? = null

        fun app(app: Application) = apply { this.app = app }

        fun callback(callback: Callback) = apply { this.callback = callback }

        /**
         * Throws UninitializedPropertyAccessException unless app() was called first, while
         * callback stays null if never set.
         */
        fun build(): DialogConfig {
            return DialogConfig(app, callback)
        }
    }

    companion object {
        inline fun build(block: Builder.() -> Unit) = Builder().apply(block).build()
    }

    interface Callback {
        /**
         * Receives dialog actions as a map whose values may be null.
         */
        fun notifyDialogAction(params: Map<String, Any?>)

        fun handleButtonSchemeClick(activity: Activity, buttonInfo: DialogServiceProvider.DialogInfo.DialogButtonInfo)
    }
}
