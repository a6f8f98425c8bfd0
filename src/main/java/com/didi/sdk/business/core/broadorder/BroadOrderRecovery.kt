/*
 * When the app turns active (state 1), it waits 1000 ms on AsyncTaskRunner and then restores one
 * scene. A valid, unhandled serving order is dropped from BroadOrderStore and its id posted on the
 * serving event bus. Failing that, if OrderCache is available and the top activity is not in the
 * stack, the cached broad order is either closed with a result (when expired) or striving restarts
 * for it. Any other state is only logged.
 */
package com.didi.sdk.business.core.broadorder

import com.didi.sdk.business.api.AppStateServiceProvider
import com.didi.sdk.business.api.BusinessHelper
import com.didi.sdk.business.api.BusinessLogger
import com.didi.sdk.business.api.serving.ServingManager
import com.didi.sdk.business.core.broadorder.store.BroadOrderStore
import com.didi.sdk.business.core.broadorder.model.BroadOrderStriveResult
import com.didi.sdk.tools.utils.AsyncTaskRunner
import com.peltelin.driver.app.AppHolder

/**
 * 处理抢单相关的场景恢复
 */
internal class BroadOrderRecovery : AppStateServiceProvider.ForegroundStateChangeListener {

    companion object {
        private const val TAG = "BroadOrderRecovery"
    }

    /**
     * Only state 1 starts recovery; every other value takes the logging branch.
     */
    override fun onForegroundStateChanged(state: Int) {
        if (state == 1) {
            BusinessLogger.getInstance().info(TAG, "onAppStatChanged to ACTIVE")
            AsyncTaskRunner.postDelayed({
                // 处理Serving
                val servingManager = ServingManager.getInstance()
                val servingOrder = servingManager.servingConfig.currentOrder
                // The serving order wins: returning here skips the cache check entirely, even when
                // a broad order is also cached.
                if (servingOrder != null && servingOrder.isValid() && !servingManager.isHandled()) {
                    BroadOrderStore.remove(servingOrder.orderId)
                    servingManager.eventBus.post(servingOrder.orderId)
                    return@postDelayed
                }
                val cache = OrderCache.getInstance()
                // Both tests must pass, otherwise nothing is recovered from the cache.
                if (cache.isAvailable() && !BusinessHelper.getInstance().isActivityInStack(AppHolder.getTopActivity())) {
                    val validBroadOrder = cache.broadOrderHolder.order
                    // An expired cached order gets a result set and returns; startStrive runs
                    // only while that order is still valid.
                    if (validBroadOrder != null && !validBroadOrder.isValid) {
                        BusinessLogger.getInstance().info(TAG, "check broadOrder cache when enter foreground, cache is expired, post canceled")
                        val result = BroadOrderStriveResult(validBroadOrder.orderId)
                        cache.broadOrderHolder.setResult(result)
                        return@postDelayed
                    }
                    // 如果抢单有效，则展示抢单信息
                    cache.startStrive(cache.broadOrderHolder.order)
                }
            }, 1000)
        } else {
            BusinessLogger.getInstance().info(TAG, "onAppStatChanged to INACTIVE")
        }
    }

}
