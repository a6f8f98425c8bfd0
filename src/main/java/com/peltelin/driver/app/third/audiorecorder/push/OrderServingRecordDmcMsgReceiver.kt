/*
 * Listens for pushed record messages of its single subscribed type and stores each message's id
 * with its expire time in the shared order cache.
 */
package com.peltelin.driver.app.third.audiorecorder.push

import com.didi.sdk.business.api.BusinessLogger
import com.didi.sdk.business.api.push.DmcDiPushListener
import com.didi.sdk.business.api.push.model.DmcMsg
import com.peltelin.driver.app.third.audiorecorder.push.model.PushRecordMsg
import com.peltelin.driver.order_serving.serving.ordercache.OrderCache

class OrderServingRecordDmcMsgReceiver:DmcDiPushListener<PushRecordMsg> {

    override fun onReceived(dmcMsg: DmcMsg<PushRecordMsg>) {
        BusinessLogger.getInstance().info("OrderServingRecordDmcMsgReceiver -> ", "msgType = " + getTargetMsgTypes().contentToString() + ", data = " + dmcMsg.data)
        // A message without data is still logged, then dropped before the cache is touched.
        val data = dmcMsg.data?:return
        OrderCache.instance()
            .put(data.messageId(), data.expireTime())
    }

    override fun getTargetMsgTypes(): IntArray {
        return intArrayOf(991004)
    }
}
