package com.peltelin.driver.order_serving.serving.component.subpassengerinfo.presenter

import android.content.Context
import android.view.View
import com.peltelin.driver.order_serving.serving.component.subpassengerinfo.view.SubPassengerInfoView
import com.peltelin.driver.order_serving.serving.ordercache.OrderCache

/**
 * Shows the other orders of the trip beside the current one; hidden while there are none.
 */
class SubPassengerInfoPresenter(context: Context) {

    private var view: SubPassengerInfoView? = null

    fun setView(view: SubPassengerInfoView) {
        this.view = view
    }

    fun onCreate() {
        // Creation shows the same state as a resume.
        onResume()
    }

    fun onResume() {
        val current = OrderCache.getInstance().currentOrder
        // Keeps other orders of the same trip. With no current order or an empty travel id nothing
        // matches. For example, A current and B on A's trip gives "B".
        val others = OrderCache.getInstance().servingOrders.filter { it.mOrderId != current?.mOrderId && !current?.travelId.isNullOrEmpty() && it.travelId == current?.travelId }
        view?.text = others.joinToString(", ") { it.mOrderId }
        view?.visibility = if (others.isEmpty()) View.GONE else View.VISIBLE
    }

    fun onDestroy() {
        view = null
    }
}
