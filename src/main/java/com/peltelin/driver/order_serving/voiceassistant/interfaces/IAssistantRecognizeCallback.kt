package com.peltelin.driver.order_serving.voiceassistant.interfaces

/**
 * Hears how the assistant's recognition ends.
 */
interface IAssistantRecognizeCallback {
    /**
     * Called after a cancel only when the canceller asked for the callback.
     */
    fun onRecognizeCancel()
}
