package com.didi.sdk.business.core

import com.didi.sdk.business.api.ReportEvent
import com.didi.sdk.business.api.ReportService
import com.didi.sdk.business.api.UserInfoProvider
import com.didichuxing.foundation.spi.ServiceLoader
import com.didi.sdk.business.config.api.BizServerConfigBiz
import com.didi.sdk.business.core.dispatch.util.DispatchOmegaUtil
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didichuxing.backend.DriverApiServer
import com.peltelin.driver.app.AppHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * The server config request, the event trackers and the security report of the business parts.
 */
@RunWith(RobolectricTestRunner::class)
class BusinessRequestsTest {

    /**
     * Runs doGetConfig and blocks until either callback fires. It returns the reply body and
     * whether the error path was taken.
     */
    private fun getConfig(server: DriverApiServer, apiName: String): Pair<String?, Boolean> {
        val done = CountDownLatch(1)
        var reply: String? = null
        var failed = false
        BizServerConfigBiz.doGetConfig(server.baseUrl(), apiName, object : NetRequestCallback<String> {
            override fun onReceiveResponse(s: String?, t: String?) {
                // The body is the second argument; the first is not used here.
                reply = t
                done.countDown()
            }

            override fun onReceiveError(s: String?, response: BaseNetResponse?) {
                failed = true
                done.countDown()
            }
        })
        // Waits at most 5 seconds, so a lost callback fails the test instead of hanging it.
        assertTrue(done.await(5, TimeUnit.SECONDS))
        return reply to failed
    }

    @Test
    fun theServerConfigIsFetchedFromTheGivenBaseUrlAndAnUnknownApiFails() {
        val server = DriverApiServer.start(AppHolder.getApplication())
        try {
            server.putConfig("broad_order_switch", "1")
            val (reply, failed) = getConfig(server, "dGetConfig/index")
            assertFalse(failed)
            assertTrue(reply!!.contains("\"broad_order_switch\":\"1\""))

            // An unknown API name must reach onReceiveError.
            assertTrue(getConfig(server, "dGetConfig/unknown").second)
        } finally {
            server.stop()
        }
    }

    @Test
    fun theDispatchTrackerLeavesOutAnEmptyCurrentDispatch() {
        // An empty current dispatch id with a null status leaves both current_dispatch fields out
        // of the event.
        DispatchOmegaUtil.report("d1", 2, 1, "", null)
        // A non-empty id and a status put both fields into the event.
        DispatchOmegaUtil.report("d2", 2, 0, "d1", 3)

        val events = ShadowLog.getLogsForTag("Omega").map { it.msg }.filter { it.contains("hh_receive_msg_sw") }
        assertEquals(2, events.size)
        assertFalse(events[0].contains("current_dispatch"))
        assertTrue(events[1].contains("current_dispatch_id=d1") && events[1].contains("current_dispatch_status=3"))
    }

    @Test
    fun theSecurityReportFoundByTheServiceLoaderStartsInTheModeAskedAndReportsOrderActions() {
        // The user is set first because every report line carries the uid.
        UserInfoProvider.getInstance().setUserInfo(UserInfoProvider.UserInfo().apply { uid = "d1"; token = "tk1" })
        val report = ServiceLoader.load(ReportService::class.java).get()

        // A false mode gives UNCOM lines and a true mode gives COM lines. The mode in force when
        // an action is reported prefixes its line.
        report.reportEvent(ReportEvent(AppHolder.getApplication(), false))
        report.reportGrabOrder("o1")
        report.reportEvent(ReportEvent(AppHolder.getApplication(), true))
        report.reportRefuseOrder("o2")

        val logs = ShadowLog.getLogsForTag("SecuritySDK").map { it.msg }
        assertEquals(listOf("UNCOM uid=d1 event_grab_order o1", "COM uid=d1 event_refuse_order o2"), logs)
        // Cleared so that later tests start without a user.
        UserInfoProvider.getInstance().setUserInfo(null)
    }
}
