package com.peltelin.driver.order_serving.voiceassistant.presenter

import android.content.Context
import android.view.View
import com.peltelin.driver.order_serving.voiceassistant.view.VoiceAssistantView

/**
 * The voice assistant's card: hidden until the assistant has something to show.
 */
class VoiceAssistantPresenter(context: Context) {

    private var view: VoiceAssistantView? = null

    fun setView(view: VoiceAssistantView) {
        this.view = view
    }

    fun onCreate() {
        // Hidden at creation; the view tells its listener only when visibility really changes.
        view?.visibility = View.GONE
    }

    fun onDestroy() {
        view = null
    }
}
