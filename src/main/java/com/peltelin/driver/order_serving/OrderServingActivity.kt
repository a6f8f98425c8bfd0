package com.peltelin.driver.order_serving

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.didi.sdk.business.core.carstatus.api.model.InterceptModel
import com.didi.sdk.foundation.tools.BroadcastHelper
import com.peltelin.driver.R
import com.peltelin.driver.order_serving.carpool.hundredninetyfiveanhdle.ServingInterceptUtil
import com.peltelin.driver.order_serving.carpool.util.RoutePlanUtil
import com.peltelin.driver.order_serving.serving.component.passengerinfo.presenter.PassengerCardTopPresenter
import com.peltelin.driver.order_serving.serving.model.NOrderInfo
import com.peltelin.driver.order_serving.serving.ordercache.OrderCache
import com.peltelin.driver.order_serving.serving.util.ArrivedInterceptUtil

/**
 * The order-serving page, opened with [OrderServingConstants.driverIntentActionGoToService]: the
 * order to serve comes in extra [OrderServingConstants.parameterOrderStateLoadingBundle] (or is the
 * cached current one), an intercept pushed for it in
 * [OrderServingConstants.parameterReceiveMsgDataByPush]. It hosts the passenger card's top area,
 * the car-pool route plan and the arrival action, and tells the app when it ends.
 */
class OrderServingActivity : AppCompatActivity() {

    private lateinit var mPassengerCardTopPresenter: PassengerCardTopPresenter

    private val mRefreshReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            refreshCards()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (intent.getSerializableExtra(OrderServingConstants.parameterOrderStateLoadingBundle) as? NOrderInfo)?.let {
            OrderCache.getInstance().currentOrder = it
        }
        val order = OrderCache.getInstance().currentOrder
        setContentView(R.layout.hh_order_serving_activity)
        mPassengerCardTopPresenter = PassengerCardTopPresenter(this)
        mPassengerCardTopPresenter.setView(findViewById(R.id.serving_passenger_card_top))
        mPassengerCardTopPresenter.onCreatePage()
        if (order == null) {
            finish()
            return
        }
        findViewById<TextView>(R.id.serving_order_info).text = order.mOrderId
        findViewById<View>(R.id.serving_arrived).setOnClickListener { ArrivedInterceptUtil.applyArrivedAppoint() }
        BroadcastHelper.registerReceiver(mRefreshReceiver, OrderActionConstants.actionRefreshPassengerCardView)
        ServingInterceptUtil.doIntercept(this, intent.getSerializableExtra(OrderServingConstants.parameterReceiveMsgDataByPush) as? InterceptModel)
        if (!order.travelId.isNullOrEmpty()) {
            RoutePlanUtil().getRoutePlan(this, order.travelId, null)
        }
        refreshCards()
    }

    private fun refreshCards() {
        val oid = OrderCache.getInstance().currentOrder?.mOrderId ?: return
        mPassengerCardTopPresenter.getRecommendPsgPresenter().getRecommendPsgInfo(oid)
        mPassengerCardTopPresenter.getSceneCardPresenter().getSceneCardInfo(oid)
        mPassengerCardTopPresenter.onResumePage()
    }

    override fun onResume() {
        super.onResume()
        mPassengerCardTopPresenter.onResumePage()
    }

    override fun onDestroy() {
        super.onDestroy()
        BroadcastHelper.unregisterReceiver(mRefreshReceiver)
        mPassengerCardTopPresenter.onDestroyPage()
        BroadcastHelper.sendBroadcast(ACTION_ORDER_SERVING_ACTIVITY_FINISHED)
    }

    companion object {
        const val ACTION_ORDER_SERVING_ACTIVITY_FINISHED = "action_order_serving_activity_finished"
    }
}
