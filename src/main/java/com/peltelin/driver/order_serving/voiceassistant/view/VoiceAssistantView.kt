package com.peltelin.driver.order_serving.voiceassistant.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

/**
 * The voice assistant's card in the passenger card's top area; tells its listener when it is
 * hidden or shown.
 */
class VoiceAssistantView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private var listener: VoiceAssistantCallbacks.OnHiddenChangeListener? = null

    fun setListener(listener: VoiceAssistantCallbacks.OnHiddenChangeListener) {
        this.listener = listener
    }

    override fun setVisibility(visibility: Int) {
        // Read before super changes it, so the listener fires only on a real change. GONE to
        // INVISIBLE also fires, with true.
        val changed = visibility != getVisibility()
        super.setVisibility(visibility)
        if (changed) listener?.onHiddenChanged(visibility != View.VISIBLE)
    }
}
