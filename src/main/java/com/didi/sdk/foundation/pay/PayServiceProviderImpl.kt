package com.didi.sdk.foundation.pay

import java.util.concurrent.CopyOnWriteArraySet

/**
 * 支付状态：登记的监听在订单支付状态变化时收到通知。
 */
object PayServiceProviderImpl {

    interface PayStatusListener {
        fun onPayStatusChanged(oid: String, paid: Boolean, msg: String)
    }

    /**
     * Copy-on-write: notifying while listeners register or unregister never throws, and each pass
     * sees a snapshot.
     */
    val listeners = CopyOnWriteArraySet<PayStatusListener>()

    @JvmStatic
    fun registerPayStatusListener(listener: PayStatusListener) {
        // Adding the same listener twice keeps one entry, so it is notified once.
        listeners.add(listener)
    }

    @JvmStatic
    fun unregisterPayStatusListener(listener: PayStatusListener) {
        listeners.remove(listener)
    }
}
