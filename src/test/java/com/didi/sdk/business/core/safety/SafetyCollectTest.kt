package com.didi.sdk.business.core.safety

import android.content.Context
import android.net.wifi.WifiManager
import android.os.Looper
import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.protobuf.PushMessageType
import com.didi.sdk.foundation.protobuf.UnifyReq
import com.didi.sdk.push.PushClient
import com.didichuxing.backend.BusinessOperations
import com.didichuxing.backend.DriverApiServer
import com.peltelin.driver.app.AppHolder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/**
 * The safety collection command (DMC 991006) through the push channel the app starts, to the
 * device reports on the back-end stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class SafetyCollectTest {

    private lateinit var server: DriverApiServer

    @Before
    fun setUp() {
        server = DriverApiServer.start(AppHolder.getApplication())
    }

    @After
    fun tearDown() = server.stop()

    /**
     * This feeds the command in as if it had been pushed: an app push request carrying a unify
     * request with id 991006. Its backParams is echoed into every report it causes.
     */
    private fun command(backParams: String) = PushClient.getClient().deliver(
        MsgType.kMsgTypeAppPushMessageReq.value, PushMessageType.kPushMessageTypeUnifyReq.value,
        UnifyReq.Builder().id(991006).msg_id("s1").msg_body("""{"backParams":"$backParams"}""").build().encode()
    )

    /**
     * Polls for up to five seconds and idles the main looper every 20 ms, so work posted there
     * runs while waiting. On timeout it just returns, and the assertions that follow report the
     * failure.
     */
    private fun waitFor(check: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!check() && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun theCommandUploadsAWifiAndABluetoothReportWithTheDeviceStatesAndARefusalIsLogged() {
        (AppHolder.getApplication().getSystemService(Context.WIFI_SERVICE) as WifiManager).isWifiEnabled = false

        // Wi-Fi was switched off just above, so the Wi-Fi report must carry wifiToggle 0.
        command("round-7")
        // One command gives two reports: Wi-Fi (collectType 1) and Bluetooth (collectType 2).
        waitFor { BusinessOperations.deviceReports.size >= 2 }

        // (Each Application a test run starts registers its own listener: one command, one report per listener and type.)
        val reports = BusinessOperations.deviceReports.distinctBy { it["collectType"].asInt }.sortedBy { it["collectType"].asInt }
        assertEquals(listOf(1, 2), reports.map { it["collectType"].asInt })
        assertTrue(reports.all { it["backParams"].asString == "round-7" && it["userType"].asInt == 2 })
        assertEquals(0, reports[0]["wifiToggle"].asInt)
        // Location permissions are not granted to the app here.
        assertEquals(0, reports[0]["locatePermsGrant"].asInt)
        // Each type is uploaded on its own, so at least two success lines are expected.
        waitFor { ShadowLog.getLogsForTag("SafetyCollect").count { it.msg.contains("upload success") } >= 2 }
        assertTrue(ShadowLog.getLogsForTag("SafetyCollect").none { it.msg.contains("upload fail") })

        // A refused upload is only logged, with the back end's errno.
        server.addOperation("uploadDeviceReportMsg") { _, _ -> throw DriverApiServer.ApiError(400, "bad param") }
        // The refusal is installed before the second command, so both of its uploads fail with
        // errno 400.
        command("round-8")
        waitFor { ShadowLog.getLogsForTag("SafetyCollect").count { it.msg.contains("upload fail, errno=400") } >= 2 }

        assertTrue(ShadowLog.getLogsForTag("SafetyCollect").count { it.msg.contains("upload fail, errno=400, errmsg=bad param") } >= 2)
    }
}
