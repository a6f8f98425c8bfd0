/*
 * Fetches the route plan for one travel id from the network and caches the result process-wide in
 * the companion's list. getRoutePlan stores the id and listener, then getRouteList shows a loading
 * dialog, starts a TimeOutUtil timer with the request callback, and sends the query. A reply whose
 * route list passes isValidRouteList is cached and handed to the listener. Errors and invalid
 * replies open a non-cancelable retry dialog that re-runs getRouteList with the stored id.
 */
package com.peltelin.driver.order_serving.carpool.util

import android.app.Activity
import com.didi.sdk.business.api.BusinessLogger
import com.didi.sdk.business.api.DialogServiceManager
import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.tools.utils.StringUtils
import com.peltelin.driver.R
import com.peltelin.driver.order_serving.carpool.hundredninetyfiveanhdle.TimeOutUtil
import com.peltelin.driver.order_serving.carpool.model.NRoutePlanData
import com.peltelin.driver.order_serving.carpool.model.QueryRoutePlanningResponse
import com.peltelin.driver.order_serving.serving.ordercache.OrderCache
import com.peltelin.driver.order_serving.serving.request.OrderServingRequest

class RoutePlanUtil {

    /**
     * Only called after a valid reply; failures never reach the listener and lead to the retry
     * dialog instead.
     */
    interface RoutePlanListener {
        /**
         * 成功回调
         *
         * @param list 路线规划数据
         */
        fun success(list: List<NRoutePlanData>?)
    }

    companion object {
        /**
         * Returns whatever updateRoutePlanData last stored, which may be null, or an empty list if
         * nothing has been stored yet.
         */
        @JvmStatic
        @Synchronized
        fun queryRoutePlanData(): List<NRoutePlanData>? {
            return mRouteList
        }

        @JvmStatic
        fun updateRoutePlanData(list: List<NRoutePlanData>?) {
            mRouteList = list
        }

        const val TAG: String = "RoutePlanUtil =>"
        /**
         * Shared by all RoutePlanUtil instances, so a later successful query replaces the list an
         * earlier one cached.
         */
        private var mRouteList: List<NRoutePlanData>? = ArrayList()
    }

    /**
     * Kept on the instance so a retry from the dialog can repeat the same query without the
     * caller.
     */
    private var mTravelId: String? = null
    private var mRoutePlanListener: RoutePlanListener? = null

    /**
     * 查询路线规划
     *
     * @param context        上下文
     * @param travelId       订单id
     * @param listener       路线规划callback
     */
    fun getRoutePlan(context: Activity, travelId: String?, listener: RoutePlanListener?) {
        mTravelId = travelId
        mRoutePlanListener = listener
        getRouteList(context)
    }

    /**
     * Each call makes its own TimeOutUtil, so a retry starts a fresh timer rather than reusing the
     * one that ended.
     */
    private fun getRouteList(context: Activity) {
        val timeOutUtil = TimeOutUtil()
        // With an empty id the method returns quietly, with no loading dialog, listener call or
        // retry.
        if (StringUtils.isEmpty(mTravelId)) {
            BusinessLogger.getInstance().info(TAG, "travelId == null")
            return
        }
        // Both callback methods dismiss this first, before the timeout check, so a late reply
        // still closes it.
        DialogServiceManager.getInstance().showLoading()
        val callback: NetRequestCallback<QueryRoutePlanningResponse?> = object : NetRequestCallback<QueryRoutePlanningResponse?> {
            override fun onReceiveResponse(orderId: String?, routePlanningResponse: QueryRoutePlanningResponse?) {
                DialogServiceManager.getInstance().dismissLoading()
                //超时
                if (timeOutUtil.getLongTimeOut()) return
                //未超时
                timeOutUtil.stopTimer()
                // A reply counts only when getLongTimeOut is false; stopTimer then keeps the timer
                // from also firing on this callback.
                if (!isValidRouteList(routePlanningResponse)) {
                    //显示重试dialog
                    showRetryDialog(context)
                } else {
                    val routeList: List<NRoutePlanData>? = routePlanningResponse?.data?.routeList
                    // The cache is updated before the listener runs, so queryRoutePlanData already
                    // returns this list inside success.
                    updateRoutePlanData(routeList)
                    mRoutePlanListener?.success(routeList)
                    BusinessLogger.getInstance().info(TAG, "routePlan size = " + routeList?.size)
                }
            }

            override fun onReceiveError(orderId: String?, baseResponse: BaseNetResponse?) {
                DialogServiceManager.getInstance().dismissLoading()
                BusinessLogger.getInstance().info(
                    TAG,
                    "RoutePlanUtil onReceiveError： errno = " + baseResponse?.errno + "， errmsg = " + baseResponse?.errmsg
                )
                //超时
                if (timeOutUtil.getLongTimeOut()) return
                //未超时
                timeOutUtil.stopTimer()
                //显示重试dialog
                showRetryDialog(context)
            }
        }
        //设置超时和超时回调
        timeOutUtil.startTimer(callback)
        // The timer is started before the request so a slow reply is covered; the `!!` holds
        // because of the emptiness check above.
        OrderServingRequest().queryRoutePlanning(mTravelId!!, callback)
    }

    /**
     * Checks run in order: a non-empty list, then errno 0, then whether OrderCache still knows the
     * first route's oid. A reply with errno 0 but an empty list fails at the first check.
     */
    private fun isValidRouteList(routePlanningResponse: QueryRoutePlanningResponse?): Boolean {
        //该接口数据无效：数据为空，errno错误
        val routeList: List<NRoutePlanData>? = routePlanningResponse?.data?.routeList
        if (routeList == null || routeList.isEmpty()) {
            BusinessLogger.getInstance().info(TAG, "onReceiveResponse：routeList is null")
            return false
        }
        if (routePlanningResponse?.errno != 0) {
            BusinessLogger.getInstance().info(
                TAG,
                "onReceiveResponse：errno = " + routePlanningResponse?.errno
                        + "， errmsg = " + routePlanningResponse?.errmsg
            )
            return false
        }
        //订单号变化，该接口数据无效
        if (OrderCache.getInstance().getOrder(routeList.first().oid) == null) {
            BusinessLogger.getInstance().info(TAG, "onReceiveResponse：routeList not same oid")
            return false
        }
        return true
    }

    /**
     * The dialog cannot be dismissed by cancelling, and only its single button with action type 1
     * triggers a new request.
     */
    private fun showRetryDialog(context: Activity) {
        DialogServiceManager.getInstance().showDialog(
            context,
            DialogServiceProvider.DialogInfo.Builder()
                .setTitle(context.getString(R.string.hh_travel_route_plan_fail_dialog_title))
                .setContent(context.getString(R.string.hh_travel_route_plan_fail_dialog_content))
                .setCancelable(false)
                .addButton(
                    DialogServiceProvider.DialogInfo.DialogButtonInfo.Builder()
                        .setText(context.getString(R.string.retry))
                        .setHighlight(true)
                        .setActionType(1).build()
                ).build()
        ) { action, _, _ ->
            //点击重试按钮，重新请求
            if (action == 1) {
                // Repeats the whole flow, including the loading dialog and a new timer, with the
                // stored mTravelId.
                getRouteList(context)
            }
        }
    }
}
