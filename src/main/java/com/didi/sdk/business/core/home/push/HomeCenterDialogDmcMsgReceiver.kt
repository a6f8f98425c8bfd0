/*
 * Handles push messages of one type by taking their JSON text, parsing it into a
 * HomeCenterDialogModel with Gson and passing the result to HomeCenterDialogManager.show. A
 * message with no data or no JSON stops early, while a parse failure still reaches show as null.
 */
package com.didi.sdk.business.core.home.push

import com.didi.sdk.business.api.BusinessLogger
import com.didi.sdk.business.api.push.DmcDiPushListener
import com.didi.sdk.business.api.push.model.DmcMsg
import com.didi.sdk.business.core.home.component.widgets.banner.HomeCenterDialogManager
import com.didi.sdk.business.core.home.model.HomeCenterDialogModel
import com.didi.sdk.business.core.home.model.HomeCenterDialogMsg
import com.google.gson.Gson

class HomeCenterDialogDmcMsgReceiver : DmcDiPushListener<HomeCenterDialogMsg> {

    /**
     * Only one type is listed, and onReceived reads index 0 for its log line.
     */
    override fun getTargetMsgTypes(): IntArray {
        return intArrayOf(991003)
    }

    override fun onReceived(dmcMsg: DmcMsg<HomeCenterDialogMsg>) {
        val homeMsg = dmcMsg.data ?: return
        val msgJson = homeMsg.msgJson ?: return
        BusinessLogger.getInstance().info("HomeDmcDialogManager -> ", "homeCenterDialog dmc msgType = ${getTargetMsgTypes()[0]}, msgJson = $msgJson")
        val homeCenterDialogModel = parseFromDmcJson(msgJson)
        HomeCenterDialogManager.show(homeCenterDialogModel)
    }

    /**
     * Any Throwable from Gson, such as malformed JSON, becomes null instead of escaping to the
     * push caller.
     */
    private fun parseFromDmcJson(msgJson: String): HomeCenterDialogModel? {
        return try {
            val gsonTransfer = Gson()
            gsonTransfer.fromJson(msgJson, HomeCenterDialogModel::class.java)
        } catch (e: Throwable) {
            null
        }
    }
}
