/*
 * Logs each incoming push message, then turns its "oid" into an OrderPaidModel for the callback
 * given at construction. Empty messages, malformed JSON or an empty order id end without a
 * callback.
 */
package com.didi.sdk.business.core.sfc.home.util.push.listener

import com.didi.sdk.business.api.BusinessLogger
import com.didi.sdk.business.api.push.CommonDiPushListener
import com.didi.sdk.business.core.sfc.home.util.push.model.OrderPaidModel
import com.didi.sdk.tools.utils.StringUtils
import org.json.JSONObject

class OrderPayMsgDiPushListener(
    private val block: (OrderPaidModel) -> Unit
) : CommonDiPushListener {
    companion object {
        private const val logTag = "OrderPayMsgDiPushListener -> "
    }

    override fun onReceived(msg: String?) {
        // The raw payload is logged before any checks, so empty or malformed messages still leave
        // a log entry.
        BusinessLogger.getInstance().log(logTag, "commonMsgType = ${getTargetMsgType()}, data = $msg")
        parseFromPushMsg(msg)
    }

    private fun parseFromPushMsg(msg: String?) {
        if (StringUtils.isEmpty(msg)) return
        try {
            val oid = JSONObject(msg!!).optString("oid")
            if (StringUtils.isEmpty(oid)) return
            // The callback runs inside the try, so an exception it throws is also caught and
            // logged as "parse error".
            block.invoke(OrderPaidModel(oid))
        } catch (e: Exception) {
            e.printStackTrace()
            BusinessLogger.getInstance().log(logTag, "parse error")
        }
    }

    override fun getTargetMsgType(): Int {
        return 303
    }
}
