/*
 * Reads the result-notify tracking toggle fresh on every allowTrack call, passing false to
 * getToggle, and reports whether it allows tracking.
 */
package com.didi.sdk.business.core.broadorder.view.util

import com.didi.sdk.business.api.ApolloManager

object BroadOrderResultApollo {
    private const val TAG = "BroadOrderResultApollo"

    /**
     * 是否允许埋点
     */
    @JvmStatic
    fun allowTrack(): Boolean {
        return ApolloManager.getInstance().getToggle("hhdriver_broadorder_result_notify_perf_track", false).allow()
    }
}
