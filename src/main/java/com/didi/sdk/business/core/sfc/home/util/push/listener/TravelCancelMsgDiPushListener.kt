/*
 * Logs each incoming push message, then reads "travel_id" and "text" from its JSON and passes them
 * as a TravelCancelModel to the callback given at construction. A message is dropped when it is
 * empty, is not valid JSON or has an empty travel id.
 */
package com.didi.sdk.business.core.sfc.home.util.push.listener

import com.didi.sdk.business.api.BusinessLogger
import com.didi.sdk.business.api.push.CommonDiPushListener
import com.didi.sdk.business.core.sfc.home.util.push.model.TravelCancelModel
import com.didi.sdk.tools.utils.StringUtils
import org.json.JSONObject

class TravelCancelMsgDiPushListener(private val block: (TravelCancelModel) -> Unit) :
    CommonDiPushListener {
    companion object {
        private const val logTag = "TravelCancelMsgDiPushListener -> "
    }

    override fun onReceived(msg: String?) {
        BusinessLogger.getInstance().log(logTag, "commonMsgType = ${getTargetMsgType()}, data = $msg")
        parseFromPushMsg(msg)
    }

    private fun parseFromPushMsg(msg: String?) {
        if (StringUtils.isEmpty(msg)) return
        try {
            val jsonObj = JSONObject(msg!!)
            val travelId = jsonObj.optString("travel_id")
            // A missing "text" key gives an empty string, and the model is still built.
            val text = jsonObj.optString("text")
            if (StringUtils.isEmpty(travelId)) return
            block.invoke(TravelCancelModel(travelId, text))
        } catch (e: Exception) {
            // Only a fixed message is logged; the exception and its stack trace are not recorded.
            BusinessLogger.getInstance().log(logTag, "parse error")
        }
    }

    override fun getTargetMsgType(): Int {
        return 3300
    }
}
