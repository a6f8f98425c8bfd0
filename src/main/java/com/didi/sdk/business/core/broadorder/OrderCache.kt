package com.didi.sdk.business.core.broadorder

import com.didi.sdk.business.api.BusinessLogger
import com.didi.sdk.business.core.broadorder.api.BroadOrderApi
import com.didi.sdk.business.core.broadorder.model.BroadOrder
import com.didi.sdk.business.core.broadorder.model.BroadOrderStriveResult
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import org.json.JSONObject

/**
 * The broadcast order being grabbed, kept while the app is in the background, and its result.
 */
class OrderCache private constructor() {

    companion object {
        private val INSTANCE = OrderCache()

        @JvmStatic
        fun getInstance() = INSTANCE
    }

    class BroadOrderHolder {
        var order: BroadOrder? = null
        var result: BroadOrderStriveResult? = null
            /**
             * Only setResult writes it, and never to null, so a result once set stays.
             */
            private set

        fun setResult(result: BroadOrderStriveResult) {
            this.result = result
        }
    }

    val broadOrderHolder = BroadOrderHolder()

    /**
     * An order may be held while its result is still missing.
     */
    fun isAvailable() = broadOrderHolder.order != null

    /** Grabs the order again through the broad-order API; a grab that the back end takes is the result. */
    fun startStrive(order: BroadOrder?) {
        BusinessLogger.getInstance().info("OrderCache", "startStrive ${order?.orderId}")
        // Logged before the null check, so a null order still leaves a trace.
        order ?: return
        BroadOrderApi.getInstance().submit(order, object : NetRequestCallback<String> {
            override fun onReceiveResponse(id: String?, result: String?) {
                // Same success rule as the API, errno 0 only; a refused or failed grab leaves any
                // earlier result as it was.
                if (JSONObject(result ?: "{}").optInt("errno", -1) == 0) broadOrderHolder.setResult(BroadOrderStriveResult(order.orderId))
            }

            override fun onReceiveError(id: String?, response: BaseNetResponse?) {
            }
        })
    }
}
