package com.didi.drn.download.pkg.utils

import com.didichuxing.omega.sdk.init.OmegaSDK

/**
 * Builds a DRN performance event and sends it to tracking.
 */
internal class TrackProvider {

    class TrackEvent(val eventId: String, val attrs: Map<String, Any?>)

    fun track(event: TrackEvent) {
        OmegaSDK.trackEvent(event.eventId, event.attrs)
    }

    companion object {
        fun create(): TrackProvider = TrackProvider()

        /**
         * Every event carries exactly four attributes, keyed name, success, stage and cost.
         */
        fun build(eventId: String, name: String, success: Boolean, stage: String, cost: Long): TrackEvent {
            return TrackEvent(eventId, mapOf("name" to name, "success" to success, "stage" to stage, "cost" to cost))
        }
    }
}
