package com.peltelin.driver.order_serving.voiceassistant.view

class VoiceAssistantCallbacks {
    /**
     * Told true when the assistant card leaves View.VISIBLE, false when it returns.
     */
    interface OnHiddenChangeListener {
        fun onHiddenChanged(isHidden: Boolean)
    }
}
