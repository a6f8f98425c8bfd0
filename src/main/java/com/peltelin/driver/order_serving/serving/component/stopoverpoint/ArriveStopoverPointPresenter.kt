package com.peltelin.driver.order_serving.serving.component.stopoverpoint

import android.content.Context
import android.view.View
import com.peltelin.driver.order_serving.serving.component.stopoverpoint.view.ArriveStopoverPointView

/**
 * The stop-over point action; the order model carries no stop-over, so it stays hidden.
 */
class ArriveStopoverPointPresenter(context: Context) {

    private var view: ArriveStopoverPointView? = null

    fun setView(view: ArriveStopoverPointView) {
        this.view = view
    }

    fun onCreate() {
        // Always hidden at creation. Nothing here shows it again.
        view?.visibility = View.GONE
    }

    fun onDestroy() {
        // Dropping the view lets the page be collected; later calls then do nothing.
        view = null
    }
}
