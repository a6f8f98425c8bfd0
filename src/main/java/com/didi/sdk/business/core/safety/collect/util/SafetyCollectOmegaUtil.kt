/*
 * Reports a collection-timeout analytics event through OmegaTracker, carrying the collect type and
 * the timeout in seconds.
 */
package com.didi.sdk.business.core.safety.collect.util

import com.didi.sdk.business.api.OmegaTracker
import kotlin.jvm.JvmStatic

/**
 * 打点上报
 */
object SafetyCollectOmegaUtil {


    @JvmStatic
    fun hh_safety_collect_timeout_bt (collectType:Int,timeoutSecond:Long){
        OmegaTracker.getInstance().trackEvent(
                "hh_safety_collect_timeout_bt", mapOf(
                "collect_type" to collectType,
                "timeout_second" to timeoutSecond,
        )
        )
    }
}
