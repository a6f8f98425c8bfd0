package com.peltelin.driver.app

import com.didi.sdk.business.api.KVStorageServiceManager
import com.didi.sdk.business.api.UserInfoProvider
import com.peltelin.driver.other.recoverreport.ServingRecoverStorage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * A start after a run that was killed while serving: the app is started as it finds itself then
 * (report switch on, the serving oids and last heartbeat stored). Its own sandbox makes this the
 * first start of the process, when the switch is read.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.peltelin.driver.other.recoverreport"])
class RecoverReportTest {

    /**
     * Open so that LoggedOutApp can change loggedIn and keep the same stored state.
     */
    open class KilledWhileServingApp : DriverApplication() {
        open val loggedIn = true

        /**
         * Everything is written before super.onCreate, so the app's start finds it exactly as a
         * killed run would leave it.
         */
        override fun onCreate() {
            KVStorageServiceManager.getInstance().getStorage("serving_recover_switch").put("SERVING_RECOVER_SWITCH", true)
            ServingRecoverStorage.oids = "o1,o2"
            ServingRecoverStorage.lastTime = 1700000000L
            UserInfoProvider.getInstance().setUserInfo(
                if (loggedIn) UserInfoProvider.UserInfo().also { it.uid = "77"; it.token = "tk" } else null)
            super.onCreate()
        }
    }

    class LoggedOutApp : KilledWhileServingApp() {
        override val loggedIn = false
    }

    private fun reports() = ShadowLog.getLogsForTag("Omega").filter { it.msg.contains("hh_driver_terminate_app_bt") }

    @Test
    @Config(application = KilledWhileServingApp::class)
    fun theNextStartReportsTheKilledRunsOrdersAndLastHeartbeatThenBeatsAgain() {
        // single(): the start must send exactly one report.
        val report = reports().single().msg
        assertTrue(report, report.contains("oid=o1,o2") && report.contains("lastkill_timestamp=1700000000"))

        // Running the looper lets the first heartbeat overwrite the stored time.
        ShadowLooper.idleMainLooper()
        val firstBeat = ServingRecoverStorage.lastTime
        assertNotEquals(1700000000L, firstBeat)
        // After 15 s of looper time, lastTime has grown by exactly 15, so it counts in seconds and
        // beats on without restarting.
        ShadowLooper.idleMainLooper(15, TimeUnit.SECONDS)
        assertEquals(firstBeat + 15, ServingRecoverStorage.lastTime)
    }

    @Test
    @Config(application = LoggedOutApp::class)
    fun noReportWhileNobodyIsLoggedIn() {
        assertFalse(reports().any())
    }
}
