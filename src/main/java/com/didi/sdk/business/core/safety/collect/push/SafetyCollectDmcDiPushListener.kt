/*
 * Listens for push messages of type 991006 and passes each message's backParams to
 * SafetyCollectManager.startCollect, substituting an empty string when backParams is null.
 */
package com.didi.sdk.business.core.safety.collect.push

import android.util.Log
import com.didi.sdk.business.api.push.DmcDiPushListener
import com.didi.sdk.business.api.push.model.DmcMsg
import com.didi.sdk.business.core.safety.collect.SafetyCollectManager
import com.didi.sdk.business.core.safety.collect.model.CollectCmdMsg

/**
 * 安全采集指令监听
 */
class SafetyCollectDmcDiPushListener : DmcDiPushListener<CollectCmdMsg> {

    /**
     * Only messages of this type are routed to onReceived.
     */
    override fun getTargetMsgTypes(): IntArray = intArrayOf(991006)

    override fun onReceived(dmcMsg: DmcMsg<CollectCmdMsg>) {
        Log.d("SafetyCollect", "收到安全采集指令: backParams=${dmcMsg.data.backParams}")
        SafetyCollectManager.startCollect(dmcMsg.data.backParams ?: "")
    }

}
