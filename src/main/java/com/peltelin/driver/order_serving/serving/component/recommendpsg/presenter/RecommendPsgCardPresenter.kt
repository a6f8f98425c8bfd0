/*
 * Shows a recommended-passenger card for a driver's order, either at once from a manual data
 * broadcast or after an automatic polling flow decides it may pop up. A local broadcast delivers
 * the card data and order id. In auto mode a main-looper Runnable ticks about once per second: it
 * first counts down mPopupWaitTime, then, while the car is slower than the data's speed limit and
 * no card is visible, asks the server whether to show the card. The server's status either shows
 * the card and stops polling, refreshes the countdown, or stops polling because a passenger is
 * already bound. An EventBus hide event and page destruction both end the polling.
 */
package com.peltelin.driver.order_serving.serving.component.recommendpsg.presenter

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.didi.nav.sdk.common.NavSpeedProvider
import com.didi.sdk.business.api.BusinessLogger
import com.didi.sdk.business.api.ExposureReporter
import com.didi.sdk.business.view.base.IPresenter
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.NetRequestManager
import com.didi.sdk.foundation.tools.BroadcastHelper
import com.didi.sdk.tools.utils.ActivityUtils
import com.didi.sdk.tools.utils.StringUtils
import com.peltelin.driver.order_serving.serving.component.recommendpsg.RecommendPsgCardComponent
import com.peltelin.driver.order_serving.serving.component.recommendpsg.net.RecommendPsgRequest
import com.peltelin.driver.order_serving.serving.component.recommendpsg.utils.RecommendPsgUtil
import com.peltelin.driver.order_serving.serving.component.recommendpsg.model.RecommendPsgResponse
import com.peltelin.driver.order_serving.serving.component.recommendpsg.model.HideViewEvent
import com.peltelin.driver.order_serving.serving.component.recommendpsg.view.IRecommendPsgCardView
import com.peltelin.driver.order_serving.serving.viewcontroller.ServingViewController
import com.peltelin.driver.util.AlertUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class RecommendPsgCardPresenter(context: Context, visibleController: RecommendPsgCardComponent.VisibleController) : IPresenter<IRecommendPsgCardView>(context) {
    private val TAG = "RecommendPsgCardPresenter -> "
    private val context: Context
    private val visibleController: RecommendPsgCardComponent.VisibleController
    /**
     * Last card data received by broadcast. The polling tick reads its speed limit and only sends
     * a request while it is non-null.
     */
    private var mData: RecommendPsgResponse.Data? = null
    private var mOrderId: String? = null
    /**
     * Holds the tag of the most recent popup request only; each new request overwrites it, and
     * onDestroyPage cancels whatever it holds.
     */
    private var mCurrentRequestTag: Any? = null
    private var mIsAutoShow = false
    /**
     * Remaining ticks before polling checks speed; since a tick runs about once a second, the
     * value acts as seconds. It starts at 180 and is replaced by broadcast data or by a status 2
     * response.
     */
    private var mPopupWaitTime = 180
    /**
     * Bound to the main looper, so every tick after the first runs on the main thread wherever
     * polling was started.
     */
    private val mHandle: Handler = Handler(Looper.getMainLooper())

    init {
        this.context = context
        this.visibleController = visibleController
    }

    override fun onCreatePage(arguments: Bundle?) {
        super.onCreatePage(arguments)
        if (view != null) {
            (view as IRecommendPsgCardView?)?.setPresenter(this)
        }
        BusinessLogger.getInstance().info(TAG, "onCreatePage")
        // Undone in onDestroyPage; the broadcast is the only shown way to start showing the card,
        // and the EventBus subscription is needed for hide events.
        BroadcastHelper.registerReceiver(mReceiver, "action_recommend_psg_data_process")
        EventBus.getDefault().register(this)
    }

    /**
     * The receiver and EventBus are detached before the tick is removed, so no event handled by
     * this presenter can restart polling after the callbacks are cleared; then the latest
     * outstanding request is cancelled.
     */
    override fun onDestroyPage() {
        BusinessLogger.getInstance().info(TAG, "onDestroyPage")
        BroadcastHelper.unregisterReceiver(mReceiver)
        EventBus.getDefault().unregister(this)
        mHandle.removeCallbacks(mPollingTask)
        NetRequestManager.getInstance().cancel(mCurrentRequestTag)
        super.onDestroyPage()
    }

    private val mReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            BusinessLogger.getInstance().debug(
                    TAG, "receive " + intent?.action)
            val action = intent?.action
            if (intent != null && action != null) {
                // The hash switch only narrows the candidates; the exact string comparison below
                // decides, so an unrelated action with the same hash is ignored.
                when (action.hashCode()) {
                    -1343116991 -> if (action == "action_recommend_psg_data_process") {
                        val autoShow = intent.getBooleanExtra("param_recommend_psg_show_auto", false)
                        mIsAutoShow = autoShow
                        val `object` = intent.getSerializableExtra("param_recommend_psg_data")
                        // A missing payload clears mData but does not stop a polling chain that is
                        // already running; later ticks then fall back to the limit of 30 and send
                        // no request.
                        if (`object` == null) {
                            mData = null
                        } else {
                            // A payload of another type becomes null through the safe cast, so
                            // mData is cleared, nothing is shown and the run block is skipped.
                            mData = `object` as? RecommendPsgResponse.Data
                            // 如果数据不为空
                            mData?.run {
                                if (autoShow) { // 如果自动推荐
                                    // The order id is stored before polling starts, so the
                                    // synchronous first tick sees the current order id.
                                    mOrderId = intent.getStringExtra("param_recommend_psg_oid")
                                    handleAutoRecommendPsgData(this)
                                } else { // 如果手动推荐
                                    handleManualShow(this)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    private val mPollingTask: Runnable = object : Runnable {
        override fun run() {
            handlePollingTask()
            // The task reschedules itself every time, so the chain ends only when some path calls
            // removeCallbacks; an early return in handlePollingTask does not stop it.
            mHandle.postDelayed(this, 1000)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun processHideCardEvent(msg: HideViewEvent) {
        // Acts only while the card is visible, so a hide event arriving when nothing is shown
        // leaves polling running. Unlike notifyHideView on its own, this path also stops the
        // polling chain.
        if (visibleController.isShowing() && msg.isHide && msg.type == 8) {
            BusinessLogger.getInstance().info(TAG, "processHideCardEvent hide card")
            notifyHideView()
            mHandle.removeCallbacks(mPollingTask)
        }
    }

    /**
     * 隐藏查看推荐乘客弹窗
     */
    fun notifyHideView() {
        visibleController.hide()
    }

    /**
     * 标记不感兴趣并隐藏弹窗
     */
    fun notifyNotInterest() {
        val request = RecommendPsgRequest()
        request.setOnboarding(null)
        notifyHideView()
    }

    fun reqTripPopupInfo(oid: String?, recommendPsgResponse: RecommendPsgResponse.Data) {
        // An empty order id returns before any request, so no request is sent and the previous
        // request tag stays in place.
        if (StringUtils.isEmpty(oid)) {
            return
        }
        val request = RecommendPsgRequest()
        val callback = object : NetRequestCallback<RecommendPsgResponse> {
            override fun onReceiveResponse(reqType: String?, response: RecommendPsgResponse?) {
                // A null response, a non-zero errno or missing data are ignored without stopping
                // polling, so the next eligible tick asks again.
                if (response == null || response.errno != 0) {
                    return
                }
                val responseData = response.data ?: return
                when (responseData.status) {
                    1 -> { // 需要弹窗
                        // 数据不合法，不弹
                        if (!RecommendPsgUtil.checkCanShow(responseData)) {
                            mHandle.removeCallbacks(mPollingTask)
                            BusinessLogger.getInstance().info(TAG, "data invalid can not show")
                            return
                        }
                        val popupViewBean = RecommendPsgUtil.transferData(responseData.url, responseData, true)
                        // 高优先级卡片展示时不弹推荐乘客弹窗
                        val priorityCardController = ServingViewController.priorityManager
                        if (priorityCardController != null
                                && priorityCardController.isHighPriorityShow(8)) {
                            BusinessLogger.getInstance().info(
                                    TAG, "can not show because high priority card show")
                            mHandle.removeCallbacks(mPollingTask)
                            return
                        }
                        BusinessLogger.getInstance().info(TAG, "needShow popupWindow")
                        // Unlike the other early returns of status 1, this check and the
                        // activity-state check below leave polling running, so later ticks keep
                        // requesting.
                        if (context !is FragmentActivity) {
                            BusinessLogger.getInstance().info(TAG, "context is not FragmentActivity")
                            return
                        }
                        // Activity 生命周期没有销毁
                        if (ActivityUtils.isIllegalActivityState(context as Activity)) {
                            BusinessLogger.getInstance().info(TAG, "activity is illegal")
                            return
                        }
                        if (view != null) {
                            (view as IRecommendPsgCardView?)?.showRecommendPsgCard(context, popupViewBean)
                        }
                        // Visibility is recorded through the controller, which is what
                        // isManualShowing and processHideCardEvent consult.
                        visibleController.show()
                        if (!StringUtils.isEmpty(responseData.oid)) {
                            ExposureReporter.getInstance().reportExposure(responseData.oid, responseData.tagNum ?: 0)
                        }
                        // 找到乘客后停止轮询
                        mHandle.removeCallbacks(mPollingTask)
                        AlertUtil.alert()
                    }
                    2 -> { // 等待
                        // 更新 mPopupWaitTime 为弹窗延时时间
                        if (mPopupWaitTime != responseData.popupWaitTime) {
                            BusinessLogger.getInstance().info(TAG, "update popupWaitTime")
                            // A positive wait time makes the next ticks count down again before
                            // another request; for example, after it is set to 5, five ticks bring
                            // it to 0 and the sixth tick checks speed.
                            mPopupWaitTime = responseData.popupWaitTime
                        }
                    }
                    3 -> { // 已绑定乘客
                        BusinessLogger.getInstance().info(TAG, "driver has bind passenger")
                        mHandle.removeCallbacks(mPollingTask)
                    }
                }
            }

            override fun onReceiveError(reqType: String?, error: BaseNetResponse?) {}
        }
        mCurrentRequestTag = request.recommendPassenger(oid, "driver_recommend_passenger", callback)
    }

    /**
     * Manual data is shown at once, with no speed, wait-time or priority checks and no polling.
     */
    private fun handleManualShow(data: RecommendPsgResponse.Data) {
        if (view != null) {
            (view as IRecommendPsgCardView?)?.showRecommendPsgCard(context, RecommendPsgUtil.transferData(data, false))
        }
        visibleController.show()
    }

    private fun handleAutoRecommendPsgData(data: RecommendPsgResponse.Data) {
        // The wait time is taken from the data even when autoShow is not 1, so it also resets the
        // countdown of a chain that is already running.
        mPopupWaitTime = data.popupWaitTime
        if (data.autoShow == 1) {
            // Runs the first tick synchronously on the caller's thread and that tick schedules the
            // next; a second auto broadcast while polling is active replaces the running chain.
            mHandle.removeCallbacks(mPollingTask)
            mPollingTask.run()
        }
    }

    /**
     * 轮询任务
     */
    private fun handlePollingTask() {
        // Example: with a wait time of 2, the synchronous first tick makes it 1, the tick one
        // second later makes it 0, and the third tick is the first to check speed.
        if (mPopupWaitTime > 0) {
            mPopupWaitTime--
            return
        }
        // 自动推荐乘客才轮询弹窗数据
        val currentSpeed = NavSpeedProvider.getInstance().getCurrentSpeed()
        // 基准限速规则兜底 30
        if (currentSpeed < if (mData != null) mData!!.speedLimit else 30) {
            BusinessLogger.getInstance().info(TAG, "current speed is $currentSpeed")
            // While a card is visible no request is sent, but the chain keeps ticking and checks
            // again each second.
            if (isManualShowing()) {
                BusinessLogger.getInstance().info(TAG, "card is showing")
            } else {
                if (mData != null) {
                    reqTripPopupInfo(mOrderId, mData!!)
                }
            }
        }
    }

    private fun isManualShowing(): Boolean {
        return visibleController.isShowing()
    }
}
