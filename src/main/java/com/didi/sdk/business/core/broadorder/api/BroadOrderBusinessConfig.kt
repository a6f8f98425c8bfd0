/*
 * Carries the Application for the broad-order business; build applies a block to a fresh Builder.
 */
package com.didi.sdk.business.core.broadorder.api

import android.app.Application

class BroadOrderBusinessConfig(val app: Application) {

    companion object {
        fun build(block: Builder.() -> Unit): BroadOrderBusinessConfig = Builder().apply(block).build()
    }

    class Builder {

        /**
         * Unset until app() runs, so build() without it throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var app: Application

        fun app(app: Application): Builder = apply {
            this.app = app
        }

        fun build() = BroadOrderBusinessConfig(app)
    }

}
