package com.didi.sdk.foundation.location

import android.Manifest
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import com.didi.sdk.business.api.LocationProvider
import com.didi.sdk.business.api.LocationServiceProvider
import com.didi.sdk.business.api.ReverseGeoInfo
import com.didi.sdk.business.api.UserInfoProvider
import com.didichuxing.backend.DriverApiServer
import com.didichuxing.backend.LocationOperations
import com.google.gson.Gson
import com.peltelin.driver.app.AppHolder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The city id of the driver's position, asked of the back-end stand-in's reverse-geocode operation.
 */
@RunWith(RobolectricTestRunner::class)
class LocationFlavorTest {

    private lateinit var server: DriverApiServer
    private val outcome = mutableListOf<String>()

    @Before
    fun setUp() {
        val app = AppHolder.getApplication()
        server = DriverApiServer.start(app)
        // The point 30.27, 120.15 lies within these bounds; 39.9, 116.4 does not.
        LocationOperations.addCity(server, "4", "Hangzhou", 29.8, 119.9, 30.6, 120.6)
        // Points the reverse-geocode request at the server's operation path.
        LocationProvider.getInstance().reverseGeoInfo =
            Gson().fromJson("""{"config":{"params":{"path":"${LocationOperations.REVERSE_GEO}"}}}""", ReverseGeoInfo::class.java)
        UserInfoProvider.getInstance().setUserInfo(UserInfoProvider.UserInfo().apply { uid = "d1"; token = "tk1"; registered = true })
        // Needed so the simulated fix below can be read.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
    }

    @After
    fun tearDown() {
        UserInfoProvider.getInstance().setUserInfo(null)
        server.stop()
    }

    private fun resolveAt(lat: Double, lng: Double) {
        val manager = AppHolder.getApplication().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // The fix is set before asking, so the lookup uses these coordinates.
        shadowOf(manager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = lat; longitude = lng })
        LocationFlavor.updateCityId(object : LocationServiceProvider.GetCityIdCallback {
            override fun onSuccess(cityId: String) { outcome += "city $cityId" }
            override fun onFail() { outcome += "fail" }
        }, object : LocationFlavor.RetryCallback {
            override fun onRetryRequestGeo(isRetry: Boolean) { outcome += "retry $isRetry" }
        }, 1)
        // Only a city or "fail" ends the wait (up to 10 s); retry notices do not.
        val end = System.currentTimeMillis() + 10_000
        while (outcome.none { it.startsWith("city") || it == "fail" } && System.currentTimeMillis() < end) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun thePositionResolvesToTheCityThatHoldsItAndIsCached() {
        resolveAt(30.27, 120.15)

        // The retry callback fires before success with false, so the first attempt is not counted
        // as a retry.
        assertEquals(listOf("retry false", "city 4"), outcome)
        assertEquals("4", LocationProvider.getInstance().cityId)
        assertEquals("Hangzhou", LocationProvider.getInstance().cityName)
    }

    @Test
    fun aPlaceInNoKnownCityFailsAndCachesNothing() {
        // The cached id is captured first, since a failed lookup must leave it as it was.
        val before = LocationProvider.getInstance().cityId
        resolveAt(39.9, 116.4)

        // The failure path reports only "fail", with no retry notice.
        assertEquals(listOf("fail"), outcome)
        assertEquals(before, LocationProvider.getInstance().cityId)
    }
}
