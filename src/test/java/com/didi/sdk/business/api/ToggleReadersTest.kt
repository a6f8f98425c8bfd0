package com.didi.sdk.business.api

import android.app.Application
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

    /** The toggle part of ApolloInitHelper.init, which the app's start runs. */
    private fun initToggles(): Application {
        val app = AppHolder.getApplication()
        ApolloManager.getInstance().init(ApolloConfig.Builder().setContext(app).setNamespace("gulf_driver").build())
        return app
    }

    @Test
    fun broadOrderCacheExpiryComesFromTheShippedConfig() {
        initToggles()

        assertEquals(3_600_000L, BroadCacheApollo.getCacheExpireTimeMs())
    }

    @Test
    fun refreshedConfigTurnsOnTheLocationReportErrorEvent() {
        val app = initToggles()
        File(app.filesDir, "apollo/gulf_driver.json").apply { parentFile!!.mkdirs() }.writeText(
            """{"kfdriver_mixing_err_report": {"allow": true, "params": {"loc_report_err_count_down": 3}}}"""
        )
        // Off in the shipped config: not counted.
        LocationReportTrackUtil.trackLocReportErr(LocationReportTrackUtil.ERR_TYPE_LOC_EMPTY)

        ApolloManager.getInstance().refresh()
        repeat(3) { LocationReportTrackUtil.trackLocReportErr(LocationReportTrackUtil.ERR_TYPE_REPORT_EXCEPTION) }

        val events = ShadowLog.getLogsForTag("Omega").filter { it.msg.contains("tech_loc_report_fail") }
        assertEquals(1, events.size)
        assertTrue(events[0].msg.contains("err_type=2"))
    }
}
