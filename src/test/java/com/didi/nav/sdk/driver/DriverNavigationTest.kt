package com.didi.nav.sdk.driver

import android.graphics.Rect
import com.didi.map.nettransformation.UrlOkInterceptor
import com.didi.map.route.NetRequest
import com.didi.nav.sdk.NavigationSdk
import com.didi.nav.sdk.driver.navigation.sendoff.SendOffPresenter
import com.didi.nav.sdk.driver.staticorder.cruise.CruisePresenter
import com.didi.nav.sdk.driver.staticorder.cruiseplay.CruisePlayOrderPresenter
import com.didi.nav.sdk.driver.staticorder.pickup.StaticPickUpPresenter
import com.didi.nav.sdk.driver.trip.terminal.TripTerminalPresenter
import com.didi.nav.sdk.driver.trip.viapoint.TripViaPointPresenter
import com.didi.nav.sdk.driver.wait.terminal.WaitTerminalPresenter
import com.didi.sdk.business.api.ApolloManager
import com.didichuxing.backend.DriverApiServer
import com.didichuxing.map.maprouter.sdk.base.CruisePlayOrderScene
import com.didichuxing.map.maprouter.sdk.base.CruiseScene
import com.didichuxing.map.maprouter.sdk.base.Scene
import com.didichuxing.map.maprouter.sdk.base.SendOffScene
import com.didichuxing.map.maprouter.sdk.base.StaticPickUpScene
import com.didichuxing.map.maprouter.sdk.base.TripScene
import com.didichuxing.map.maprouter.sdk.base.WaitPassengerScene
import com.peltelin.driver.app.AppHolder
import com.didi.flp.utils.HttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class DriverNavigationTest {

    /**
     * Host stub for the factory. The margins and the best-view rect are fixed values that no
     * assertion here reads.
     */
    private val host = object : NavigationSdk.Host {
        override fun getPlayOrderMapBottomMargin() = 300
        override fun getPlayOrderMapLeftMargin() = 20
        override fun getPlayOrderMapRightMargin() = 20
        override fun getSfcTravelDetailBestView() = Rect(0, 0, 360, 640)
    }

    @Test
    fun factoryMakesThePresenterOfEachScene() {
        val context = AppHolder.getApplication()
        val factory = DriverBusinessFactory(host).apply { setOrderId("o1"); setOrderStage(2) }

        assertTrue(factory.makePresenter(context, CruisePlayOrderScene()) is CruisePlayOrderPresenter)
        assertTrue(factory.makePresenter(context, StaticPickUpScene()) is StaticPickUpPresenter)
        // The number given to TripScene picks the presenter: 1 gives the via-point presenter, 5
        // gives the terminal one.
        assertTrue(factory.makePresenter(context, TripScene(1)) is TripViaPointPresenter)
        assertTrue(factory.makePresenter(context, TripScene(5)) is TripTerminalPresenter)
        assertTrue(factory.makePresenter(context, SendOffScene()) is SendOffPresenter)
        assertTrue(factory.makePresenter(context, WaitPassengerScene(2)) is WaitTerminalPresenter)
        assertTrue(factory.makePresenter(context, CruiseScene()) is CruisePresenter)
        // A scene or stage with no presenter makes the factory return null instead of throwing.
        assertNull(factory.makePresenter(context, WaitPassengerScene(3)))
        assertNull(factory.makePresenter(context, Scene()))
    }

    @Test
    fun routeDataIsFetchedAndAMissingPathFails() {
        // Local back end. It is stopped in finally so that a failed assertion does not leave it
        // running for later tests.
        val server = DriverApiServer.start(AppHolder.getApplication())
        server.putConfig("route_version", "7")
        try {
            val reply = String(NetRequest.get(server.baseUrl() + "dGetConfig/index"))
            // The reply is passed as the failure message, so a mismatch shows the whole body.
            assertTrue(reply, reply.contains("\"route_version\":\"7\""))
            // An unknown path must make NetRequest.get throw, not return an empty body.
            assertThrows(Exception::class.java) { NetRequest.get(server.baseUrl() + "no/such/route") }
        } finally {
            server.stop()
        }
    }

    @Test
    fun httpsIsDowngradedOnlyWhileTheToggleIsOn() {
        val server = DriverApiServer.start(AppHolder.getApplication())
        val httpsUrl = server.baseUrl().replaceFirst("http", "https") + "dGetConfig/index"
        val config = File(AppHolder.getApplication().filesDir, "apollo/gulf_driver.json").apply { parentFile!!.mkdirs() }
        try {
            // While the toggle is absent, the https URL comes back unchanged.
            assertEquals(httpsUrl, UrlOkInterceptor.rewriteHttps(httpsUrl))

            config.writeText("""{"net_transform_https2http_v2": {"allow": true}}""")
            ApolloManager.getInstance().refresh()
            // Once the toggle is on, the plain-HTTP server can only answer 200 if the scheme was
            // rewritten. The body is closed before the assert so the connection is released either
            // way.
            HttpClient.get(httpsUrl).run { body.close(); assertEquals(200, statusCode) }
        } finally {
            server.stop()
        }
    }
}
