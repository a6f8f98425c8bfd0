package com.peltelin.driver.order_serving

import com.peltelin.driver.util.OrderTrackUtil

/**
 * The serving page's reports that outlive one page.
 */
object OrderServingManager {

    /**
     * Tracks whether the driver chose to evaluate the passenger at trip end (1) or not (0).
     */
    @JvmStatic
    fun handleOptionState(state: Int) {
        // The int is tracked unchanged, and nothing checks that it is 0 or 1.
        OrderTrackUtil.track("hh_driver_evaluate_option_ck", hashMapOf<String, Any>("option_state" to state))
    }
}
