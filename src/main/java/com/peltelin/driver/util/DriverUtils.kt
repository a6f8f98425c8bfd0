package com.peltelin.driver.util

import com.didi.sdk.business.api.LoadingService
import com.didi.sdk.business.api.OmegaTracker

/**
 * Serving-page helpers shared by its components.
 */
object DriverUtils {

    /**
     * Clears what covers the serving page before a component opens its own popup.
     */
    @JvmStatic
    fun closeOtherDialogs() {
        // Only the loading indicator is hidden here.
        LoadingService.getInstance().hideLoading()
    }

    /**
     * Tracks that the recommend-passenger bubble was shown.
     */
    @JvmStatic
    fun notifyRecommendShown() {
        // The event name must match the tracking side exactly.
        OmegaTracker.getInstance().trackEvent("hh_recommend_psg_bubble_sw")
    }
}
