/*
 * Sends the voice assistant card exposure event through OmegaTracker.
 */
package com.peltelin.driver.order_serving.voiceassistant

import com.didi.sdk.business.api.OmegaTracker

/**
 * 语音助手埋点
 */
class VoiceAssistantOmegaUtil {
    companion object {
        /**
         * 语音助手气泡曝光
         */
        @JvmStatic
        fun voiceAssistantCardShow(orderId: String?) {
            val map: MutableMap<String, Any> = LinkedHashMap()
            // A null orderId still tracks the event, just with an empty map and no order_id key.
            if (orderId != null) {
                map["order_id"] = orderId
            }
            OmegaTracker.getInstance().trackEvent("hh_voice_assistant_card_sw", map)
        }
    }
}
