/*
 * Reports passport logout analytics through the OmegaTracker singleton, either with a scene code
 * and optional params or as a bare event with no attributes.
 */
package com.didi.sdk.foundation.passport.hundredninetyfiveanhdle

import com.didi.sdk.business.api.OmegaTracker

class PassportTrackUtil {
    companion object {
        @JvmStatic
        fun trackLogoutEvent(scene: Int, params: String? = null) {
            // The map always holds a params key, even when params is null.
            OmegaTracker.getInstance().trackEvent(
                "tech_kickoff_report",
                mapOf(
                    "scene" to scene,
                    "params" to params
                )
            )
        }

        @JvmStatic
        fun trackLogoutSucceedEvent() {
            OmegaTracker.getInstance().trackEvent("hh_driver_login_en")
        }
    }
}
