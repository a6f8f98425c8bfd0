package com.didi.sdk.foundation.pay

import com.didi.sdk.foundation.protobuf.DriverMsgPayReq
import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.protobuf.PushMessageType
import com.didi.sdk.push.PushClient
import com.peltelin.driver.order_serving.serving.model.NOrderInfo
import com.peltelin.driver.order_serving.serving.ordercache.OrderCache
import okio.ByteString
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * A pay push through the push channel reaches the pay-status listeners once per served order.
 */
@RunWith(RobolectricTestRunner::class)
class PayPushTest {

    private val paid = mutableListOf<String>()

    private fun push(oid: String) {
        // The message type and push subtype route the encoded DriverMsgPayReq to the pay handler.
        PushClient.getClient().deliver(MsgType.kMsgTypeAppPushMessageReq.value,
            PushMessageType.kPushMessageTypeDriverMsgPayReq.value, DriverMsgPayReq(oid, ByteString.EMPTY).encode())
        // Listener calls are run on the main looper, so it is idled after each push.
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun aRepeatedPushOfAServedOrderIsDroppedAndAnEmptyOidIgnored() {
        val listener = object : PayServiceProviderImpl.PayStatusListener {
            override fun onPayStatusChanged(oid: String, paid: Boolean, msg: String) { this@PayPushTest.paid += "$oid $paid $msg" }
        }
        PayServiceProviderImpl.registerPayStatusListener(listener)
        // o1 becomes the order being served, the only one whose repeats are dropped.
        OrderCache.getInstance().currentOrder = NOrderInfo().apply { mOrderId = "o1" }

        push("o1")
        push("o1")
        push("")
        push("o2")
        push("o2")

        // Unregistered and reset before asserting, so later tests do not see this listener or
        // order.
        PayServiceProviderImpl.unregisterPayStatusListener(listener)
        OrderCache.getInstance().currentOrder = null
        val text = "The passenger has paid"
        // o1 appears once, the empty oid never, and o2 twice because it is not the served order.
        assertEquals(listOf("o1 true $text", "o2 true $text", "o2 true $text"), paid)
    }
}
