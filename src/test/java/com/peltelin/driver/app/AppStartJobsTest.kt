package com.peltelin.driver.app

import android.content.Context
import android.location.Location
import android.location.LocationManager
import org.robolectric.RuntimeEnvironment
import com.didi.safety.god.api.SafetyGod
import com.didi.sdk.business.api.ApolloManager
import com.didi.sdk.business.api.OmegaTracker
import com.didi.sdk.business.api.PayApi
import com.didi.sdk.business.api.UpgradeManager
import com.didi.sdk.business.api.UserInfoProvider
import com.didi.sdk.business.api.UserInfoProvider2
import com.didi.sdk.business.api.LogSdk
import com.didi.sdk.business.core.broadorder.api.BroadOrderApi
import com.didi.sdk.business.api.MapSdk
import com.didi.sdk.foundation.location.LocationCache
import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.protobuf.PushMessageType
import com.didi.sdk.foundation.protobuf.SourceType
import com.didi.sdk.foundation.protobuf.UnifyReq
import com.didi.sdk.push.PushClient
import com.didichuxing.backend.DriverApiServer
import com.peltelin.driver.MainActivity
import com.peltelin.driver.R
import com.peltelin.driver.app.third.config.ConfigInitHelper
import com.peltelin.driver.gray.GrayWhitePages
import com.peltelin.driver.gray.net.DriverGreyStyleFlagRequest
import android.app.Activity
import android.view.View
import com.didi.sdk.tools.widgets.graystyle.GreyStyleManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.io.File
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * The SDKs that DriverApplication sets up at start, each checked against its stand-in with the
 * values the app builds for it.
 */
@RunWith(RobolectricTestRunner::class)
class AppStartJobsTest {

    /**
     * The application Robolectric built for this test, so every check sees the state its start
     * left behind.
     */
    private val app = RuntimeEnvironment.getApplication() as DriverApplication

    /**
     * Several tests log in, so the user is cleared after each one and no test begins with another
     * test's user.
     */
    @After
    fun logOut() = UserInfoProvider.getInstance().setUserInfo(null)

    /**
     * The phone and businessId are fixed here because the map test reads them back; businessId 260
     * comes back as bizType.
     */
    private fun logIn(uid: String, token: String) = UserInfoProvider.getInstance().setUserInfo(
        UserInfoProvider.UserInfo().also { it.uid = uid; it.token = token; it.phone = "555-0100"; it.businessId = 260 })

    @Test
    fun signingInOrOutFetchesTheTogglesAgain() {
        // The file is written before anyone logs in, and the first read must still be false. That
        // shows toggles on disk are picked up only when the user signs in or out.
        val toggles = File(app.filesDir, "apollo/gulf_driver.json").apply { parentFile!!.mkdirs() }
        toggles.writeText("""{"hh_start_test": {"allow": true}}""")
        assertFalse(ApolloManager.getInstance().getToggle("hh_start_test").allow())

        logIn("77", "tk")
        assertTrue(ApolloManager.getInstance().getToggle("hh_start_test").allow())
        // The file is emptied before logging out, so the false that follows can only come from a
        // new fetch and not from the value held earlier.
        toggles.writeText("{}")
        logOut()
        assertFalse(ApolloManager.getInstance().getToggle("hh_start_test").allow())
    }

    @Test
    fun eventsGoOutUnderTheVirtualPackageWithTheRealOneAndTheSourceType() {
        OmegaTracker.getInstance().trackEvent("hh_start_test_sw")

        // single(): exactly one Omega line may carry the event, so a duplicate send fails the
        // test.
        val event = ShadowLog.getLogsForTag("Omega").map { it.msg }.single { it.contains("hh_start_test_sw") }
        // The line begins with the virtual package, and the real package name appears only as a
        // parameter value.
        assertTrue(event, event.startsWith("com.example.driver.fictitious hh_start_test_sw"))
        assertTrue(event, event.contains("source_type=2") && event.contains("=com.peltelin.driver"))
    }

    @Test
    fun theLogSdkUploadsToItsUrlAndKeepsTheReportOfAnUncaughtCrash() {
        assertEquals("https://catchdata.example/", LogSdk.getInstance().config.uploadUrl)

        // The handler installed at start is called directly. The test thread is not killed, and
        // the report must already be on disk when the call returns.
        Thread.getDefaultUncaughtExceptionHandler()!!.uncaughtException(Thread.currentThread(), IllegalStateException("boom"))

        // single(): the crash folder must hold exactly one report.
        val report = File(app.filesDir, "crash").listFiles()!!.single().readText()
        assertTrue(report.startsWith("package: com.peltelin.driver"))
        assertTrue(report.contains("IllegalStateException: boom"))
    }

    @Test
    fun theMapGetsTheDriverInfoOfTheUserAndCityAtEachUse() {
        logIn("77", "tk")
        // The city is saved after login, yet driverInfo read afterwards must carry it, so the info
        // is built at each read and not once at start.
        LocationCache.getInstance().save("1", "1", "Lisbon", null, null, null)

        val info = MapSdk.getInstance().driverInfo!!
        assertEquals(SourceType.SourceTypeHonghu, MapSdk.getInstance().sourceType)
        assertEquals(listOf("tk", "77", "555-0100", "Lisbon", "driver_map", "official"),
            listOf(info.token, info.driverId, info.driverPhoneNum, info.cityName, info.accessKeyId, info.appMarketChannel))
        // 260 is the businessId given in logIn; the other two values come from the start alone.
        assertEquals(listOf(260, 598, 3000), listOf(info.bizType, info.productId, info.roadDestDist))
    }

    @Test
    fun payGetsTheDriversMerchantIdTokenAndPayHost() {
        logIn("77", "tk")

        val config = PayApi.getInstance().config
        // The uid 77 from logIn sits between two fixed parts.
        assertEquals("101-77-001", config.merchantId)
        assertEquals("tk", config.token)
        // Compared against the provider's payHost rather than a literal, so the test follows
        // whatever host that provider holds.
        assertEquals(UserInfoProvider2.getInstance().payHost, config.host)
        assertEquals(2, config.platform)
    }

    @Test
    fun uiTrackingUpgradeChecksAndBroadOrdersAreSetUp() {
        // This line is logged during start, before any page exists; the page line appears only
        // once an activity is set up.
        assertTrue(ShadowLog.getLogsForTag("Prism").any { it.msg == "init com.peltelin.driver -> https://omega.tracker.example" })
        Robolectric.buildActivity(MainActivity::class.java).setup()
        assertTrue(ShadowLog.getLogsForTag("Prism").any { it.msg.endsWith("page MainActivity") })

        assertEquals("https://apm.example", UpgradeManager.getInstance().config.host)
        assertTrue(BroadOrderApi.getInstance().isReady)
    }

    @Test
    fun theSafetySdkReadsThePositionAndOpensItsPagesThroughTheRouter() {
        val manager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // The fix is set before the reads below, so the snapshot is expected to read the last GPS
        // location when it is called.
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER,
            Location(LocationManager.GPS_PROVIDER).also { it.latitude = 38.7; it.longitude = -9.1 })

        assertEquals("https://security.example", SafetyGod.getUrl())
        assertEquals(4, SafetyGod.getStyle())
        assertEquals(app.getString(R.string.hh_camera_permission_tips_window_content), SafetyGod.getLabel())
        assertEquals(38.7, SafetyGod.getSnapshot().latitude, 1e-9)
        assertEquals(-9.1, SafetyGod.getSnapshot().longitude, 1e-9)

        // Opening a URL through the listener must start an activity whose data is that URL.
        SafetyGod.getListener().openUrl("https://security.example/face")
        assertEquals("https://security.example/face", shadowOf(app).nextStartedActivity.dataString)
    }

    @Test
    fun theServerConfigIsFetchedFromTheDriverApi() {
        val server = DriverApiServer.start(app)
        val asked = CountDownLatch(1)
        // The server thread counts the latch down when the config request arrives. The test waits
        // up to 5 seconds for it, and the server answers with an empty map.
        server.addOperation("dGetConfig/index") { _, _ -> asked.countDown(); emptyMap<String, String>() }
        try {
            ConfigInitHelper.init(app)
            assertTrue(asked.await(5, TimeUnit.SECONDS))
        } finally {
            // Stopped in finally so a failed wait does not leave the server running.
            server.stop()
        }
    }

    @Test
    fun aRecordingPushReachesItsReceiverWithItsMessageIdAndExpiry() {
        ShadowLog.clear()
        val body = """{"messageId":"rec-9","expireTime":1700000600}"""
        PushClient.getClient().deliver(MsgType.kMsgTypeAppPushMessageReq.value, PushMessageType.kPushMessageTypeUnifyReq.value,
            UnifyReq.Builder().id(991004).msg_id("m9").msg_body(body).build().encode())

        assertTrue(ShadowLog.getLogsForTag("OrderServingRecordDmcMsgReceiver -> ").any {
            it.msg == "msgType = [991004], data = PushRecordMsg(messageId=rec-9, expireTime=1700000600)"
        })
    }

    /**
     * The test takes a hardware layer on the decor view as the sign of a grey page.
     */
    private fun greyPage(page: Class<out Activity>) =
        Robolectric.buildActivity(page).setup().get().window.decorView.layerType == View.LAYER_TYPE_HARDWARE

    private fun askGreyStyleUntilPageIs(grey: Boolean): Boolean {
        // Called again so the manager asks the server for the current flag. The answer arrives
        // later, so the loop polls every 50 ms for up to 5 s. The last check is returned, so a
        // timeout gives false.
        GreyStyleManager.init(app, DriverGreyStyleFlagRequest(), GrayWhitePages.whitePages)
        val deadline = System.currentTimeMillis() + 5000
        while (greyPage(Activity::class.java) != grey && System.currentTimeMillis() < deadline) Thread.sleep(50)
        return greyPage(Activity::class.java) == grey
    }

    @Test
    fun pagesOpenedWhileTheServerSaysGreyAreGreyExceptTheHomePage() {
        val server = DriverApiServer.start(app)
        try {
            server.putConfig("grey_style", "1")
            assertTrue(askGreyStyleUntilPageIs(true))
            // The home page stays normal even while the flag is on.
            assertFalse(greyPage(MainActivity::class.java))

            server.putConfig("grey_style", "0")
            assertTrue(askGreyStyleUntilPageIs(false))
        } finally {
            server.stop()
        }
    }
}
