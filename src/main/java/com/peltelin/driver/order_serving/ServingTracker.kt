package com.peltelin.driver.order_serving

import com.peltelin.driver.util.OrderTrackUtil

/**
 * The serving page's card events.
 */
object ServingTracker {

    @JvmStatic
    fun trackDrunkWakeShow(oid: String?) {
        // A null order id is tracked as the text "null", so the event still goes out.
        OrderTrackUtil.track("hh_drunk_wake_card_sw", hashMapOf<String, Any>("order_id" to (oid ?: "null")))
    }

    @JvmStatic
    fun trackDrunkWakeClick(oid: String?) {
        OrderTrackUtil.track("hh_drunk_wake_card_ck", hashMapOf<String, Any>("order_id" to (oid ?: "null")))
    }
}
