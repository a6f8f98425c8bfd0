/*
 * Acts on pay push messages: a non-empty order id that differs from the last remembered one goes
 * to PayPushDelegate and is then reported as paid to each listener held by PayServiceProviderImpl.
 * The remembered id lives in a companion field shared by all instances.
 */
package com.didi.sdk.foundation.pay

import android.text.TextUtils
import com.didi.sdk.business.api.PayPushDelegate
import com.didi.sdk.foundation.protobuf.DriverMsgPayReq
import com.didi.sdk.foundation.push.didi.listener.PayDiPushListener
import com.didi.sdk.foundation.push.didi.listener.base.DiPushListener
import com.didi.sdk.foundation.tools.ResourceUtil
import com.didichuxing.foundation.spi.annotation.ServiceProvider
import com.peltelin.driver.order_serving.serving.ordercache.OrderCache
import com.squareup.wire.Wire

@ServiceProvider(DiPushListener::class)
class BusinessPayPushReceiver : PayDiPushListener() {

    override fun onReceived(wire: Wire, msg: DriverMsgPayReq) {
        // by design: 1. body 中有 oid 2. 该支付单没有被支付过
        val oid = Wire.get(msg.oid, "")
        if (validOrderId(oid)) {
            // update latest oid
            refreshLatestOid(oid)
            // delegate
            PayPushDelegate.getInstance().onPayPush(msg)
            // notify listeners
            dispatchGotPaied(oid)
        }
    }

    companion object {
        private var sLastPushPayMsgOid = ""

        private fun validOrderId(oid: String?): Boolean {
            return !TextUtils.isEmpty(oid) && !TextUtils.equals(oid, sLastPushPayMsgOid)
        }

        /**
         * If the order is not in OrderCache the previous oid is kept, so a repeated push for that
         * order passes the check and is dispatched again.
         */
        private fun refreshLatestOid(oid: String) {
            // only remember oids of orders known to the serving service
            if (OrderCache.getInstance().getOrder(oid) != null) {
                sLastPushPayMsgOid = oid
            }
        }

        private fun dispatchGotPaied(oid: String) {
            val msg = ResourceUtil.getString(R.string.has_paied)

            val mListeners = PayServiceProviderImpl.listeners
            // Every listener gets the same localized message, with the paid flag set to true.
            for (listener in mListeners) {
                listener.onPayStatusChanged(oid, true, msg)
            }

        }
    }
}
