package com.peltelin.driver.util

/**
 * The recommend-passenger popup's events.
 */
object PsgCardTracker {

    @JvmStatic
    fun trackPopupClose() {
        // Event names must match the tracking side exactly.
        OrderTrackUtil.track("hh_recommend_psg_popup_close_ck")
    }

    @JvmStatic
    fun trackNotInterest() {
        OrderTrackUtil.track("hh_recommend_psg_popup_uninterest_ck")
    }
}
