/*
 * Keeps the broadcast order cache lifetime, read from a remote toggle by a listener registered
 * when the object first loads, and hands it to callers in milliseconds.
 */
package com.didi.sdk.business.core.broadorder.util

import com.didi.sdk.business.api.ApolloManager
import com.didi.sdk.business.api.BusinessLogger
import com.didichuxing.apollo.sdk.IToggle

object BroadCacheApollo {
    private const val TAG = "BroadCacheApollo"
    private const val MAX_ORDER_LIFE_SECOND = 3600
    /**
     * Starts at 0, so getCacheExpireTimeMs returns 0 until refreshConfig has stored a value.
     */
    private var cacheExpireTimeSecond = 0
    init {
        // The listener reads the toggle at init and again whenever it changes.
        ApolloManager.getInstance().getToggle("kfdriver_broadorder_cache") {toggle: IToggle -> refreshConfig(toggle)}
    }

    /**
     * 获取订单缓存时间
     */
    @JvmStatic
    fun getCacheExpireTimeMs(): Long {
        // Widened to Long before multiplying, so the 3600 fallback gives 3,600,000 ms without Int
        // overflow.
        return cacheExpireTimeSecond.toLong() * 1000
    }

    private fun refreshConfig(toggle: IToggle) {
        cacheExpireTimeSecond = toggle.experiment.getParam("cache_expire_time_second", MAX_ORDER_LIFE_SECOND)
        BusinessLogger.getInstance().info(TAG, "kfdriver_broadorder_cache: cache_expire_time_second=$cacheExpireTimeSecond")
    }
}
