package com.didi.sdk.business.core.statedetection

import com.didi.sdk.business.api.OmegaTracker

/**
 * Tracking of the detection page's hot map recommendation card.
 */
object StateDetectionTrack {

    object HotMapRecommend {
        val tracker = Tracker("hh_state_detect_hotmap")
    }

    class Tracker(private val event: String) {
        /**
         * The event name is the base plus _sw when shown or _ck when clicked, e.g.
         * hh_state_detect_hotmap_sw.
         */
        fun trackShow() = OmegaTracker.getInstance().trackEvent(event + "_sw")

        fun trackClick() = OmegaTracker.getInstance().trackEvent(event + "_ck")
    }
}
