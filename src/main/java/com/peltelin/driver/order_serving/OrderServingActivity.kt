package com.peltelin.driver.order_serving

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.didi.sdk.business.api.DialogServiceManager
import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.api.LocationProvider
import com.didi.sdk.business.api.ToastService
import com.didi.sdk.business.api.serving.ServingManager
import com.didi.sdk.business.core.carstatus.api.model.InterceptModel
import com.didi.sdk.foundation.tools.BroadcastHelper
import com.didi.sdk.map.mappoiselect.util.GeoUtils
import com.peltelin.driver.R
import com.peltelin.driver.app.third.audiorecorder.AudioRecorderInitHelper
import com.peltelin.driver.order_serving.carpool.hundredninetyfiveanhdle.ServingInterceptUtil
import com.peltelin.driver.order_serving.carpool.util.RoutePlanUtil
import com.peltelin.driver.order_serving.serving.component.drunkreport.DrunkReportHelper
import com.peltelin.driver.order_serving.serving.component.drunkreport.model.DrunkReportInfo
import com.peltelin.driver.order_serving.serving.component.drunkreport.model.DrunkReportResult
import com.peltelin.driver.order_serving.serving.component.passengerinfo.presenter.PassengerCardTopPresenter
import com.peltelin.driver.order_serving.serving.component.recommendpsg.RecommendPsgCardComponent
import com.peltelin.driver.order_serving.serving.component.recommendpsg.utils.PriorityViewManager
import com.peltelin.driver.order_serving.serving.model.NOrderInfo
import com.peltelin.driver.order_serving.serving.ordercache.OrderCache
import com.peltelin.driver.order_serving.serving.util.ArrivedInterceptUtil
import com.peltelin.driver.order_serving.serving.util.EndChargeDelayBehaviorMonitor
import com.peltelin.driver.order_serving.serving.viewcontroller.ServingViewController
import com.peltelin.driver.other.recoverreport.RecoverReportManager

/**
 * The order-serving page, opened with [OrderServingConstants.driverIntentActionGoToService]: the
 * order to serve comes in extra [OrderServingConstants.parameterOrderStateLoadingBundle] (or is the
 * cached current one), an intercept pushed for it in
 * [OrderServingConstants.parameterReceiveMsgDataByPush]. It hosts the passenger card's top area,
 * the recommend-passenger popup card, the drunk-passenger cards, the car-pool route plan, the
 * arrival action and the end-charge monitor; on entering charge it keeps the served orders for
 * the kill-recovery report; it is the app's serving order and the trip recorder's order while it
 * shows, and it tells the app when it ends.
 */
class OrderServingActivity : AppCompatActivity() {

    private lateinit var mPassengerCardTopPresenter: PassengerCardTopPresenter
    private var mRecommendPsgCardComponent: RecommendPsgCardComponent? = null
    private var mOrder: NOrderInfo? = null
    private var mServingOrder: ServingManager.ServingOrder? = null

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
        // Set before the card presenters are made. onDestroy clears it and sets it to null.
        ServingViewController.priorityManager = PriorityViewManager()
        // The presenter is built before the order check because onDestroy and onResume call it
        // unconditionally, even after an early finish.
        mPassengerCardTopPresenter = PassengerCardTopPresenter(this)
        mPassengerCardTopPresenter.setView(findViewById(R.id.serving_passenger_card_top))
        mPassengerCardTopPresenter.onCreatePage()
        // With no order, the page closes. mOrder and mServingOrder stay null, so onDestroy sends
        // no trip end and leaves the app's serving order alone.
        if (order == null) {
            finish()
            return
        }
        mOrder = order
        // The instance is kept so onDestroy clears the app's serving order only if no later page
        // has replaced it.
        mServingOrder = ServingManager.ServingOrder(order.mOrderId, true).also { ServingManager.getInstance().servingConfig.currentOrder = it }
        AudioRecorderInitHelper.onServingPage(order, false)
        findViewById<TextView>(R.id.serving_order_info).text = order.mOrderId
        findViewById<View>(R.id.serving_arrived).setOnClickListener { ArrivedInterceptUtil.applyArrivedAppoint() }
        // Each refresh broadcast reloads the recommend and scene cards for the cached current
        // order.
        BroadcastHelper.registerReceiver(mRefreshReceiver, OrderActionConstants.actionRefreshPassengerCardView)
        mRecommendPsgCardComponent = RecommendPsgCardComponent(this, findViewById<ViewGroup>(R.id.serving_recommend_card_host)).also { it.onCreate() }
        ServingInterceptUtil.doIntercept(this, intent.getSerializableExtra(OrderServingConstants.parameterReceiveMsgDataByPush) as? InterceptModel)
        // Only an order with a travel id loads the route plan.
        if (!order.travelId.isNullOrEmpty()) {
            RoutePlanUtil().getRoutePlan(this, order.travelId, null)
        }
        // Orders in any other state start neither step.
        when (order.mStatus) {
            NOrderInfo.STATUS_ARRIVED -> askDrunkReport(order.mOrderId)
            NOrderInfo.STATUS_SERVING -> {
                // Entering charge keeps the served orders for the kill-recovery report.
                RecoverReportManager.updateCacheByIntoCharge()
                // Without a last location, the end-charge monitor is not started.
                LocationProvider.lastLocation()?.let {
                    // toInt truncates the distance, so 1234.9 becomes 1234. A null monitor from
                    // newInstance skips start.
                    val distance = GeoUtils.calculateDistance(order.mToLng, order.mToLat, it.longitude, it.latitude)
                    EndChargeDelayBehaviorMonitor.newInstance(order, distance.toInt())?.start()
                }
            }
        }
        // This is the first load of the cards. Later loads come from the refresh broadcast.
        refreshCards()
    }

    /**
     * While the driver waits for the passenger, asks the server's drunk-passenger question and
     * reports the answer the driver picks.
     */
    private fun askDrunkReport(oid: String) {
        DrunkReportHelper.requestWhenWaitPassenger(oid, object : DrunkReportHelper.RequestReportInfoCallback {
            // A failed fetch shows nothing.
            override fun onGetReportInfoFailed() {
            }

            override fun onGetReportInfo(info: DrunkReportInfo.Data) {
                // With no answers, the dialog has the question and no buttons.
                val answers = info.answers.orEmpty()
                val dialog = DialogServiceProvider.DialogInfo.Builder().setTitle(info.question).setCancelable(false)
                // Each button's action type is its index, so the tapped action picks
                // answers[action].
                answers.forEachIndexed { i, answer ->
                    dialog.addButton(DialogServiceProvider.DialogInfo.DialogButtonInfo.Builder().setText(answer.text).setActionType(i).build())
                }
                DialogServiceManager.getInstance().showDialog(this@OrderServingActivity, dialog.build()) { action, _, _ ->
                    DrunkReportHelper.report(oid, info.questionId, answers[action].answerType ?: "", object : DrunkReportHelper.TripInfoPageReportCallback() {
                        override fun onReportSucceed(info: DrunkReportResult.Data) {
                            // The base callback runs first, then the result's toast is shown.
                            super.onReportSucceed(info)
                            ToastService.getInstance().showToast(info.toast)
                        }

                        // A failed report shows nothing.
                        override fun onReportFailed() {
                        }
                    })
                }
            }
        })
    }

    private fun refreshCards() {
        // The cards follow the cached current order, not mOrder. Without one there is nothing to
        // refresh.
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
        mRecommendPsgCardComponent?.onDestroy()
        ServingViewController.priorityManager?.clear()
        ServingViewController.priorityManager = null
        RecoverReportManager.onDestroy()
        val servingConfig = ServingManager.getInstance().servingConfig
        // This clears only the serving order this page set, never a later page's.
        if (servingConfig.currentOrder === mServingOrder) servingConfig.currentOrder = null
        // The recorder hears the trip end only if the order was in serving state.
        mOrder?.let { AudioRecorderInitHelper.onServingPage(it, true) }
        // This is sent on every destroy, even when the page closed at once for lack of an order.
        BroadcastHelper.sendBroadcast(ACTION_ORDER_SERVING_ACTIVITY_FINISHED)
    }

    companion object {
        const val ACTION_ORDER_SERVING_ACTIVITY_FINISHED = "action_order_serving_activity_finished"
    }
}
