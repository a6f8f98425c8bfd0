package com.didi.sdk.business.core.home.util

import com.didi.sdk.business.api.OmegaTracker

/**
 * Tracks a click on the home reward list's "more".
 */
object HomeTrack {
    fun track() {
        OmegaTracker.getInstance().trackEvent("hh_home_reward_more_ck")
    }
}
