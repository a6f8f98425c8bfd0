package com.didi.sdk.foundation.push

import com.didi.sdk.business.api.dipush.DmcDiPushApi
import com.didi.sdk.business.api.push.DmcDiPushListener
import com.didi.sdk.business.api.push.model.DmcMsg
import com.didi.sdk.business.core.sfc.home.util.push.SFCTravelPushManager
import com.didi.sdk.business.core.sfc.home.util.push.model.OrderCancelModel
import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.protobuf.PushMessageType
import com.didi.sdk.foundation.protobuf.UnifyReq
import com.didi.sdk.push.PushClient
import com.didi.sdk.push.upConnectFail
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

/**
 * Messages enter the push channel that DriverApplication started and go through DmcDiPushApi and
 * the DMC dispatchers to a listener registered the way the home provider registers one.
 */
@RunWith(RobolectricTestRunner::class)
class DmcPushTest {

    /**
     * Body type for the listener; the tests expect the JSON field backParams of each message body
     * to land here.
     */
    class CollectCmd {
        var backParams: String? = null
    }

    class CollectListener : DmcDiPushListener<CollectCmd> {
        val received = mutableListOf<DmcMsg<CollectCmd>>()
        /**
         * Only type 991006 is targeted, so the unknown-type test relies on 991999 not being in
         * this list.
         */
        override fun getTargetMsgTypes() = intArrayOf(991006)
        override fun onReceived(dmcMsg: DmcMsg<CollectCmd>) {
            received += dmcMsg
        }
    }

    private val listener = CollectListener()

    /**
     * DmcDiPushApi is a singleton, so each test's listener is added here and taken out in
     * unregister so listeners don't pile up across tests.
     */
    @Before
    fun register() = DmcDiPushApi.getInstance().register(listener)

    @After
    fun unregister() = DmcDiPushApi.getInstance().unregister(listener)

    /**
     * Every message goes in as an app push of the UnifyReq kind, the same entry a real push uses.
     */
    private fun deliver(payload: ByteArray) = PushClient.getClient().deliver(
        MsgType.kMsgTypeAppPushMessageReq.value, PushMessageType.kPushMessageTypeUnifyReq.value, payload
    )

    /**
     * The id selects which listener gets the message; msg_id and msg_body come back as msgId and
     * the typed data.
     */
    private fun dmc(id: Int) =
        UnifyReq.Builder().id(id).msg_id("m1").msg_body("""{"backParams":"scan"}""").build().encode()

    @Test
    fun aProtobufDmcMessageOfTheListenersTypeReachesItWithItsTypedBody() {
        deliver(dmc(991006))

        val msg = listener.received.single()
        assertEquals(991006, msg.messageId)
        assertEquals("m1", msg.msgId)
        assertEquals("scan", msg.data.backParams)
    }

    @Test
    fun aDmcMessageOfAnUnknownTypeReachesNoListener() {
        deliver(dmc(991999))

        assertTrue(listener.received.isEmpty())
    }

    @Test
    fun aJsonDmcMessageReachesTheListenerThroughTheJsonDispatcher() {
        // A raw JSON payload carries no UnifyReq id, yet the test expects exactly one delivery to
        // the 991006 listener.
        deliver("""{"backParams":"json"}""".toByteArray())

        assertEquals("json", listener.received.single().data.backParams)
    }

    @Test
    fun aJsonDmcMessageReachesAListenerOfTwoTypesOnce() {
        // Listens to two types so the test can check a JSON message is not delivered once per
        // type.
        val twoTypes = object : DmcDiPushListener<CollectCmd> {
            var count = 0
            override fun getTargetMsgTypes() = intArrayOf(991006, 991008)
            override fun onReceived(dmcMsg: DmcMsg<CollectCmd>) {
                count++
            }
        }
        DmcDiPushApi.getInstance().register(twoTypes)
        deliver("""{"backParams":"json"}""".toByteArray())
        DmcDiPushApi.getInstance().unregister(twoTypes)

        assertEquals(1, twoTypes.count)
    }

    @Test
    fun aTextPushOfTheOrderCancelTypeReachesTheSfcTravelListeners() {
        val cancels = mutableListOf<OrderCancelModel>()
        val travelListener = object : SFCTravelPushManager.OnTravelPushListener {
            override fun onReceiveOrderCancel(model: OrderCancelModel) {
                cancels += model
            }
        }
        SFCTravelPushManager.registerListener(travelListener)
        // The finally keeps the static manager from holding this listener if deliver throws.
        try {
            // The test expects push type 13 with this JSON to reach onReceiveOrderCancel as one
            // OrderCancelModel.
            PushClient.getClient().deliver(MsgType.kMsgTypeAppPushMessageReq.value, 13,
                """{"oid":"o7","text":"cancelled","tts":"order cancelled"}""".toByteArray())
        } finally {
            SFCTravelPushManager.unregisterListener(travelListener)
        }

        assertEquals(listOf(OrderCancelModel("o7", "cancelled", "order cancelled")), cancels)
    }

    @Test
    fun aConnectFailIsTrackedWithTheDevicesIpStack() {
        val report = mutableMapOf<String, Any?>("code" to -1)
        // upConnectFail fills the same map in place, adding ip_stack next to the given code.
        upConnectFail(report)
        var events = listOf<String>()
        // Polls up to 500 times, 10 ms apart (about 5 s), stopping once a socket_conn_callback
        // line shows up under the Omega tag.
        repeat(500) { if (events.isEmpty()) { Thread.sleep(10); events = ShadowLog.getLogsForTag("Omega").map { it.msg }.filter { " socket_conn_callback " in it } } }
        assertTrue(report["ip_stack"] in listOf("None", "IPv4", "IPv6", "Dual"))
        assertTrue(events.single().contains("code=-1, ip_stack=${report["ip_stack"]}"))
    }
}
