package com.didi.sdk.business.api.serving

import com.didi.sdk.business.api.KVStorageServiceManager

/**
 * The driver's serving state; off duty (the driver has ended work) is kept in KV storage
 * `car_status`, key `off_duty`.
 */
class ServingProvider private constructor() {

    /**
     * Read from storage on each call; with nothing stored, the driver counts as on duty.
     */
    fun isOffDuty(): Boolean =
        KVStorageServiceManager.getInstance().getStorage("car_status").getBoolean("off_duty", false)

    companion object {
        private val INSTANCE = ServingProvider()

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
