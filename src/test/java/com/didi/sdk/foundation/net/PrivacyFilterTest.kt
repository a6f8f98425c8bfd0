package com.didi.sdk.foundation.net

import android.os.Looper
import com.didi.sdk.business.api.ApolloManager
import com.didi.sdk.business.api.UserInfoProvider
import com.didichuxing.backend.DriverApiServer
import com.peltelin.driver.app.AppHolder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * The request layer drops the params that the privacy toggle lists, on the URLs it names.
 */
@RunWith(RobolectricTestRunner::class)
class PrivacyFilterTest {

    /**
     * Started per test instance and stopped in tearDown.
     */
    private val server = DriverApiServer.start(AppHolder.getApplication())
    private val seen = mutableListOf<Map<String, String>>()

    @After
    fun tearDown() = server.stop()

    /**
     * The outer allow stays true; allow_new_privacy alone switches the filtering on (1) or off
     * (0).
     */
    private fun toggle(allow: Int) {
        File(AppHolder.getApplication().filesDir, "apollo/gulf_driver.json").apply { parentFile!!.mkdirs() }.writeText(
            """{"kfdriver_privacy_remove_params": {"allow": true, "params": {"allow_new_privacy": $allow, "privacy_urls": "dEcho", "privacy_params": "lat,lng"}}}"""
        )
        ApolloManager.getInstance().refresh()
    }

    private fun send(): Map<String, String> {
        // Only oid is set here; lat and token reach the server because the request layer adds
        // them.
        NetRequestManager.getInstance().send(NetRequest.Builder().path("dEcho").addParam("oid", "o1").build(), null)
        val end = System.currentTimeMillis() + 10_000
        while (seen.isEmpty() && System.currentTimeMillis() < end) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // Each reply is consumed, so the next send waits for a new one.
        return seen.removeAt(0)
    }

    @Test
    fun listedParamsAreDroppedOnlyWhileTheToggleAllowsIt() {
        UserInfoProvider.getInstance().setUserInfo(UserInfoProvider.UserInfo().apply { uid = "d1"; token = "tk1" })
        // Records the params each request arrived with; null is the reply body.
        server.addOperation("dEcho") { _, p -> seen += p; null }

        toggle(1)
        val filtered = send()
        assertFalse(filtered.containsKey("lat"))
        assertEquals("o1", filtered["oid"])
        // token is not listed in privacy_params, so it survives the filter.
        assertEquals("tk1", filtered["token"])

        toggle(0)
        assertTrue(send().containsKey("lat"))
        UserInfoProvider.getInstance().setUserInfo(null)
    }
}
