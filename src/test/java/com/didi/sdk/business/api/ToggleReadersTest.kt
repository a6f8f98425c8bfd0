package com.didi.sdk.business.api

import com.didi.sdk.business.core.broadorder.util.BroadCacheApollo
import com.didi.sdk.business.core.locationreport.utils.LocationReportTrackUtil
import com.peltelin.driver.app.AppHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ToggleReadersTest {

    /** Writes the app's own config of the namespace the app's start (ApolloInitHelper) set up. */
    private fun writeConfig(json: String) {
        // The apollo folder is created first, since filesDir need not contain it.
        File(AppHolder.getApplication().filesDir, "apollo/gulf_driver.json").apply { parentFile!!.mkdirs() }.writeText(json)
    }

    @Test
    fun broadOrderCacheExpiryComesFromTheConfig() {
        writeConfig("""{"kfdriver_broadorder_cache": {"allow": true, "params": {"cache_expire_time_second": 600}}}""")
        // Writing the file alone changes nothing until refresh reads it.
        ApolloManager.getInstance().refresh()

        // 600 seconds in the config become 600_000 milliseconds.
        assertEquals(600_000L, BroadCacheApollo.getCacheExpireTimeMs())
    }

    @Test
    fun refreshedConfigTurnsOnTheLocationReportErrorEvent() {
        writeConfig("""{"kfdriver_mixing_err_report": {"allow": true, "params": {"loc_report_err_count_down": 3}}}""")
        // Off in the shipped config: not counted.
        LocationReportTrackUtil.trackLocReportErr(LocationReportTrackUtil.ERR_TYPE_LOC_EMPTY)

        ApolloManager.getInstance().refresh()
        // With a count-down of 3, three errors produce exactly one event.
        repeat(3) { LocationReportTrackUtil.trackLocReportErr(LocationReportTrackUtil.ERR_TYPE_REPORT_EXCEPTION) }

        val events = ShadowLog.getLogsForTag("Omega").filter { it.msg.contains("tech_loc_report_fail") }
        assertEquals(1, events.size)
        // The single event carries the type of the counted errors, not the earlier uncounted one.
        assertTrue(events[0].msg.contains("err_type=2"))
    }
}
