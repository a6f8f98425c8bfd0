/*
 * Holds the serving-recover switch and poll duration, persisted in a key-value storage. The
 * getters return the values read from storage once, when the object is first initialized. The
 * Apollo toggle listener registered in init writes new values back to that storage on each toggle
 * change.
 */
package com.peltelin.driver.other.recoverreport

import com.didi.sdk.business.api.ApolloManager
import com.didi.sdk.business.api.KVStorageServiceManager
import com.didichuxing.apollo.sdk.Toggle

/**
 * Des: Apollo开关
 */
object ServingRecoverControlApollo {

    private const val SERVING_RECOVER_SWITCH = "SERVING_RECOVER_SWITCH"
    private const val SERVING_RECOVER_DURATION = "SERVING_RECOVER_DURATION"
    /**
     * Used as the default duration in seconds and as the lower bound the timer enforces.
     */
    const val DEFAULT_MIN_DURATION = 15

    private val mServingRecoverStorage =
        KVStorageServiceManager.getInstance().getStorage("serving_recover_switch")

    private val mServingRecoverControl: Boolean =
        mServingRecoverStorage.getBoolean(SERVING_RECOVER_SWITCH, false)
    private val mDuration: Int =
        mServingRecoverStorage.getInt(SERVING_RECOVER_DURATION, DEFAULT_MIN_DURATION)

    init {
        ApolloManager.getInstance().addToggleListener(
            "hhdriver_serving_recover_order_report_switch"
        ) { newToggle ->
            handleSwitch(newToggle)
        }
    }

    fun getServingRecoverControl() = mServingRecoverControl
    fun getServingRecoverDuration() = mDuration

    /**
     * An allowed toggle stores switch true and the "duration" param, which defaults to 15. A null
     * or disallowed toggle stores only switch false and leaves the stored duration unchanged.
     */
    private fun handleSwitch(toggle: Toggle?) {
        if (toggle != null && toggle.allow()) {
            mServingRecoverStorage.put(SERVING_RECOVER_SWITCH, true)
            mServingRecoverStorage.put(
                SERVING_RECOVER_DURATION,
                toggle.experiment.getParam("duration", DEFAULT_MIN_DURATION)
            )
        } else {
            mServingRecoverStorage.put(SERVING_RECOVER_SWITCH, false)
        }
    }

}
