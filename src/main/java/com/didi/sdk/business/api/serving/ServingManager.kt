package com.didi.sdk.business.api.serving

import org.greenrobot.eventbus.EventBus

/**
 * The order that the driver is serving, whether the serving page has handled it, and the serving
 * page's event bus (the id of an order to resume is posted there).
 */
class ServingManager private constructor() {

    companion object {
        private val INSTANCE = ServingManager()

        @JvmStatic
        fun getInstance() = INSTANCE
    }

    class ServingOrder(val orderId: String, private val valid: Boolean) {
        fun isValid() = valid
    }

    class ServingConfig {
        /**
         * Null until an order is set.
         */
        var currentOrder: ServingOrder? = null
    }

    val servingConfig = ServingConfig()
    /**
     * A private bus built here rather than the default one: only subscribers registered on this
     * instance get its events.
     */
    val eventBus: EventBus = EventBus.builder().build()
    private var handled = false

    fun isHandled() = handled

    fun setHandled(handled: Boolean) {
        this.handled = handled
    }
}
