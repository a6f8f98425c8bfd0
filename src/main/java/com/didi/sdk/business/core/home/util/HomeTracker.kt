package com.didi.sdk.business.core.home.util

import com.didi.sdk.business.api.OmegaTracker

/**
 * Tracks clicks on the home page's banners.
 */
object HomeTracker {
    fun trackClick(title: String?) {
        OmegaTracker.getInstance().trackEvent("hh_home_push_msg_ck", mapOf("title" to title))
    }
}
