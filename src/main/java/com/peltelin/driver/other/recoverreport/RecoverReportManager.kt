/*
 * Keeps the ids of serving orders in ServingRecoverStorage and reports them later as a tracking
 * event. updateCacheByIntoCharge writes comma-separated order ids, the current travel id and a
 * seconds timestamp. startRecoverReport runs only when the switch is on and the user is logged in.
 * It sends the stored oids with the stored kill timestamp and the current time as launch time,
 * then starts ServingRecoverTimer so the stored time keeps being refreshed. onDestroy stops that
 * timer.
 */
package com.peltelin.driver.other.recoverreport

import com.didi.sdk.business.api.BusinessLogger
import com.didi.sdk.business.api.OmegaTracker
import com.didi.sdk.business.api.UserInfoProvider
import com.didi.sdk.tools.utils.StringUtils
import com.peltelin.driver.order_serving.serving.model.NOrderInfo
import com.peltelin.driver.order_serving.serving.ordercache.OrderCache
import kotlin.jvm.JvmStatic

/**
 * Des: 息屏杀进程指标上报入口类
 */
object RecoverReportManager {

    const val TAG = "RecoverReportManager -> "

    /**
     * 从缓存中取出上次记录的oid与时间戳上报（缓存中存在oid时），并启动定时器
     *
     */
    @JvmStatic
    fun startRecoverReport() {
        // If either gate fails, nothing is reported and the timer is not started.
        if (ServingRecoverControlApollo.getServingRecoverControl() && UserInfoProvider.getInstance().isLogin) {
            val oids = ServingRecoverStorage.oids
            // With no stored oids the event is skipped, but the timer below still starts.
            if (!StringUtils.isEmpty(oids)) {
                val params = HashMap<String, Any>()
                params["oid"] = oids
                params["lastkill_timestamp"] = ServingRecoverStorage.lastKillTimestamp
                // Milliseconds divided by 1000 gives seconds, the same unit the cache writes use.
                params["launch_timestamp"] = System.currentTimeMillis() / 1000
                OmegaTracker.getInstance()
                        .trackEvent("hh_driver_terminate_app_bt", params)
                BusinessLogger.getInstance()
                        .info("${TAG}上报：oids = $oids, lastTime = ${params["lastkill_timestamp"]}")
            }
            // 启动定时器，定时更新本地时间戳
            ServingRecoverTimer.startTimer()
        }
    }

    /**
     * 将进行中订单的oid更新至缓存
     *
     * 若本地travelId为空或与当前订单不同，则直接取当前订单列表的oid，否则在本地oids基础上更新（append）最新的oid
     *
     */
    @JvmStatic
    fun updateCacheByIntoCharge() {
        if (!ServingRecoverControlApollo.getServingRecoverControl()) {
            BusinessLogger.getInstance().info("${TAG}updateCacheByIntoCharge apollo == false")
            return
        }
        val servingOrderList = OrderCache.getInstance().servingOrders
        if (servingOrderList.isEmpty()) {
            BusinessLogger.getInstance().info("${TAG}updateCacheByIntoCharge serving order is empty")
            return
        }
        var localOids = ServingRecoverStorage.oids
        val localTravelId = ServingRecoverStorage.travelId
        // If every serving order id already appears in the stored string, nothing is written, so
        // travelId and lastTime keep their old values too.
        if (servingOrderList.all { localOids.contains(it.mOrderId) }) {
            BusinessLogger.getInstance().info("${TAG}updateCacheByIntoCharge current all order already exist")
            return
        }
        // currentTravelId is null when there is no current order, which makes willClear true
        // whenever a travelId is stored.
        val currentOrder: NOrderInfo? = OrderCache.getInstance().currentOrder
        val currentTravelId: String? = currentOrder?.travelId

        // 判断订单数据是否需要先清空再append
        val willClear = StringUtils.isEmpty(localTravelId) || localTravelId != currentTravelId
        // 若本地travelId为空或者travelId发生变化，则将本地缓存清空后再写入订单
        if (willClear) {
            // Example: stored travelId "T1" with oids "A,B", current travelId "T2" and serving
            // orders [C] gives "C".
            localOids = servingOrderList.joinToString(",") { it.mOrderId }
        } else {
            // 在本地缓存基础上增量写入
            servingOrderList.filter { !localOids.contains(it.mOrderId) }.forEach {
                // Example: same travelId with stored "A,B" and serving orders [B,C] appends only
                // C, giving "A,B,C".
                localOids = "$localOids,${it.mOrderId}"
            }
        }
        // oid和时间戳保存到本地
        val currentSecondTimestamp = System.currentTimeMillis() / 1000
        ServingRecoverStorage.oids = localOids
        ServingRecoverStorage.travelId = currentTravelId
        // This stores the time in seconds, the same value the timer refreshes on each tick.
        ServingRecoverStorage.lastTime = currentSecondTimestamp
        BusinessLogger.getInstance()
            .info("${TAG}更新本地缓存信息（进送驾态）：oids = $localOids, travelId = $currentTravelId, lastTime = $currentSecondTimestamp")
    }

    /**
     * 销毁资源入口
     *
     */
    @JvmStatic
    fun onDestroy() {
        BusinessLogger.getInstance().info("${TAG}onDestroy")
        // This removes the pending timer runnable so no further timestamp updates are posted.
        ServingRecoverTimer.onDestroy()
    }

}
