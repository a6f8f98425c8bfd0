package com.didi.sdk.business.core.carstatus.api

import com.didi.sdk.business.api.KVStorageServiceManager

/**
 * The driver's car-status settings; listen mode (orders are read out) is kept in KV storage
 * `car_status`, key `listen_mode`.
 */
class CarStatusProvider private constructor() {

    /**
     * Reads storage on every call, so a changed setting shows at once. When nothing is stored it
     * is false.
     */
    fun isListenMode(): Boolean =
        KVStorageServiceManager.getInstance().getStorage("car_status").getBoolean("listen_mode", false)

    companion object {
        private val INSTANCE = CarStatusProvider()

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
