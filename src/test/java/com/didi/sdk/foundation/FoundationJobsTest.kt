package com.didi.sdk.foundation

import android.Manifest
import android.content.Context
import android.telephony.TelephonyManager
import com.didi.sdk.business.api.ApolloManager
import com.didi.sdk.business.api.StorageService
import com.didi.sdk.foundation.core.audiorecorder.call_state_receiver.CallStateReceiver
import com.didi.sdk.foundation.drn.core.DriverDRNApollo
import com.didi.sdk.foundation.location.LocationReportControlApollo
import com.didi.sdk.foundation.passport.hundredninetyfiveanhdle.PassportTrackUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.io.File

/**
 * The in-call check, the DRN and background-location-report switches read from the app's toggles, and
 * the sign-out events.
 */
@RunWith(RobolectricTestRunner::class)
class FoundationJobsTest {

    private val app = RuntimeEnvironment.getApplication()

    /** Writes the config of the namespace that the app's start set up, and refreshes the toggles. */
    private fun refreshConfig(json: String) {
        // writeText does not create directories, and the apollo folder may not exist in a fresh
        // sandbox.
        File(app.filesDir, "apollo/gulf_driver.json").apply { parentFile!!.mkdirs() }.writeText(json)
        // Writing the file alone leaves the toggles in memory unchanged until this refresh.
        ApolloManager.getInstance().refresh()
    }

    @Test
    fun aRingingPhoneIsInACallAndAnIdleOneIsNot() {
        // Granted first so isCalling is allowed to read the call state.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        val phone = shadowOf(app.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager)
        phone.setCallState(TelephonyManager.CALL_STATE_RINGING)
        // A ringing phone already counts as in a call, not only an answered one.
        assertTrue(CallStateReceiver.isCalling(app))
        phone.setCallState(TelephonyManager.CALL_STATE_IDLE)
        assertFalse(CallStateReceiver.isCalling(app))
    }

    @Test
    fun theDrnToggleIsStoredForTheNextStartAndAPageConfigComesFromItsExperiment() {
        // The switch's own storage, opened when the app's start first read it.
        val stored = DriverDRNApollo::class.java.getDeclaredField("spDrnEnable").apply { isAccessible = true }
            .get(null) as StorageService.Storage
        // The default passed is true, so reading false proves a stored false is already there.
        assertFalse(stored.getBoolean("key_storage_drn_enable", true))
        refreshConfig("""{"hhdriver_drn_enable": {"allow": true}, "hhdriver_drn_page_config": {"allow": true, "params": {"home": "bundle-home"}}}""")
        // The default is now false, so true proves the refresh wrote the new value to storage.
        assertTrue(stored.getBoolean("key_storage_drn_enable", false))
        assertEquals("bundle-home", DriverDRNApollo.getDrnPageConfig("home"))
        // A null page name yields "" rather than null.
        assertEquals("", DriverDRNApollo.getDrnPageConfig(null))
    }

    @Test
    fun backgroundLocationReportIsAllowedUntilTheSwitchTurnsOff() {
        // With no config for this switch, reporting is allowed.
        assertTrue(LocationReportControlApollo.getBackgroundLocationReportApollo())
        refreshConfig("""{"hhdriver_background_location_report_switch": {"allow": false}}""")
        assertFalse(LocationReportControlApollo.getBackgroundLocationReportApollo())
    }

    @Test
    fun aKickOffAndASignOutAreTracked() {
        PassportTrackUtil.trackLogoutEvent(3, "by_push")
        PassportTrackUtil.trackLogoutSucceedEvent()
        // The event name is matched with a space on each side so a longer event sharing its prefix
        // does not count.
        val events = ShadowLog.getLogsForTag("Omega").map { it.msg }
        assertTrue(events.any { " tech_kickoff_report " in it && "scene=3" in it && "params=by_push" in it })
        assertTrue(events.any { " hh_driver_login_en " in it })
    }
}
