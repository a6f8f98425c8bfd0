package com.didi.sdk.foundation.core.audiorecorder.delegate

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizOrderServingManager

class BizOrderServingManagerDelegate(private val provider: () -> BizOrderServingManager?) : BizOrderServingManager {

    /**
     * Not serving when no manager is supplied. The permission dialog then picks its text from the
     * scene alone.
     */
    override fun isServing(): Boolean = provider()?.isServing() ?: false

    override fun registerTravelServingStateChangedListener(listener: BizOrderServingManager.TravelServingStateChangedListener) {
        // The provider is read on each call. Listeners registered while it returns null are
        // dropped and never registered later.
        provider()?.registerTravelServingStateChangedListener(listener)
    }

    override fun unregisterTravelServingStateChangedListener(listener: BizOrderServingManager.TravelServingStateChangedListener) {
        provider()?.unregisterTravelServingStateChangedListener(listener)
    }

    override fun registerOrderOrStateChangedListener(listener: BizOrderServingManager.OrderOrStateChangedListener) {
        // The same applies to order listeners: without a manager, no order ids arrive.
        provider()?.registerOrderOrStateChangedListener(listener)
    }

    override fun unregisterOrderOrStateChangedListener(listener: BizOrderServingManager.OrderOrStateChangedListener) {
        provider()?.unregisterOrderOrStateChangedListener(listener)
    }
}
