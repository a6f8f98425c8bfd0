/*
 * Reports two dock analytics events through the shared OmegaTracker instance, one per static
 * method. Each event sends the caller's page, dock status and dock sub-status strings under fixed
 * keys.
 */
package com.didi.sdk.business.core.assistantwindow

import com.didi.sdk.business.api.OmegaTracker
import kotlin.jvm.JvmStatic

class AssistantWindowOmegaUtil {
    companion object {

        @JvmStatic
        fun hh_dri_dock_sw(page: String, dock_status: String, dock_status_sub: String) {
            OmegaTracker.getInstance().trackEvent(
                "hh_dri_dock_sw",
                mapOf(
                    "page" to page,
                    "dock_status" to dock_status,
                    "dock_status_sub" to dock_status_sub
                )
            )
        }

        /**
         * Builds the same key map as the event above and changes only the event name, so the two
         * events always carry identical fields.
         */
        @JvmStatic
        fun hh_dri_dock_ck(page: String, dock_status: String, dock_status_sub: String) {
            OmegaTracker.getInstance().trackEvent(
                "hh_dri_dock_ck",
                mapOf(
                    "page" to page,
                    "dock_status" to dock_status,
                    "dock_status_sub" to dock_status_sub
                )
            )
        }
    }
}
