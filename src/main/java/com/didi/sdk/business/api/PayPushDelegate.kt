package com.didi.sdk.business.api

import com.didi.sdk.foundation.protobuf.DriverMsgPayReq
import com.didi.sdk.foundation.tools.BroadcastHelper

/**
 * 支付推送的转交：以本地广播 [ACTION_PAY_PUSH]（附订单 id）告知支付相关页面。
 */
class PayPushDelegate private constructor() {

    fun onPayPush(msg: DriverMsgPayReq) {
        // Only the order id is forwarded; receivers read it under EXTRA_OID.
        BroadcastHelper.sendBroadcast(ACTION_PAY_PUSH) { it.putExtra(EXTRA_OID, msg.oid) }
    }

    companion object {
        const val ACTION_PAY_PUSH = "action_pay_push"
        const val EXTRA_OID = "oid"
        private val INSTANCE = PayPushDelegate()

        @JvmStatic
        fun getInstance(): PayPushDelegate = INSTANCE
    }
}
