package com.didi.sdk.business.core.statedetection.tracker

import com.didi.sdk.business.api.OmegaTracker

/**
 * Tracks the detection page's rows: shown, and their button pressed.
 */
object StateDetectTracker {

    @JvmStatic
    fun reportShow(scene: Int, type: Int) {
        // The show and click events share the scene and type keys so they can be matched, and the
        // click adds the button.
        OmegaTracker.getInstance().trackEvent("hh_state_detect_block_sw", mapOf("scene" to scene, "type" to type))
    }

    @JvmStatic
    fun reportClick(scene: Int, type: Int, button: String) {
        OmegaTracker.getInstance().trackEvent("hh_state_detect_block_ck", mapOf("scene" to scene, "type" to type, "button" to button))
    }
}
