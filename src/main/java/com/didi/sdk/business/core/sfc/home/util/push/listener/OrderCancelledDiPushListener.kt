/*
 * Turns a push message into an OrderCancelModel and hands it to the callback given at
 * construction. Empty messages, malformed JSON or a missing "oid" produce no callback.
 */
package com.didi.sdk.business.core.sfc.home.util.push.listener

import com.didi.sdk.business.api.BusinessLogger
import com.didi.sdk.business.api.push.CommonDiPushListener
import com.didi.sdk.business.core.sfc.home.util.push.model.OrderCancelModel
import com.didi.sdk.tools.utils.StringUtils
import org.json.JSONObject

class OrderCancelledDiPushListener(
    private val block: (OrderCancelModel) -> Unit
) : CommonDiPushListener {
    companion object {
        private const val logTag = "OrderCancelledDiPushListener -> "
    }

    override fun onReceived(msg: String?) {
        if (StringUtils.isEmpty(msg)) return
        try {
            // The message is parsed again for each field, so malformed JSON throws here at the
            // first parse and no callback is made.
            val oid = JSONObject(msg).optString("oid")
            if (StringUtils.isEmpty(oid)) return
            val text = JSONObject(msg).optString("text")
            val tts = JSONObject(msg).optString("tts")
            // Missing "text" or "tts" keys come through as empty strings, since optString falls
            // back to "".
            block.invoke(OrderCancelModel(oid, text, tts))
        } catch (e: Exception) {
            e.printStackTrace()
            BusinessLogger.getInstance().log(logTag, "parse passenger cancel err")
        }
    }

    override fun getTargetMsgType(): Int {
        return 13
    }
}
