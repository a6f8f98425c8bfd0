package com.didi.sdk.map

import com.didi.common.map.Map
import com.didi.common.map.model.CameraPosition
import com.didi.common.map.model.LatLng
import com.didi.sdk.map.common.base.hundredninetyfivenlqzj.PoiUtils
import com.didi.sdk.map.mappoiselect.departure.listener.DepartureCallback
import com.didi.sdk.map.mappoiselect.hpdeparturemarker.HpDepartureMarker
import com.didi.sdk.map.mappoiselect.util.MapCameraHelper
import com.didi.sdk.map.mappoiselect.widget.DepartureMarkerView
import com.didi.sdk.walknavigationline.hundredninetyfiveanhdle.DistanceUtil
import com.didi.sdk.walknavigationline.model.DoubleGeo
import com.sdk.poibase.model.RpcPoi
import com.sdk.poibase.model.RpcPoiBaseInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * The departure-centre check on the map, POI lookup by point and the walking distance.
 */
@RunWith(RobolectricTestRunner::class)
class MapHelpersTest {

    private fun poi(lat: Double, lng: Double) = RpcPoi(RpcPoiBaseInfo().apply { this.lat = lat; this.lng = lng })

    /**
     * Exposes the protected onAnimationEnd so the test can end the drop animation by hand.
     */
    private class Pin : DepartureMarkerView(RuntimeEnvironment.getApplication()) {
        fun dropped() = onAnimationEnd()
    }

    /**
     * Returns how often the departure was reported centred for one pin drop; the check starts 300
     * ms after it is armed.
     */
    private fun centeredAfterDrop(map: Map, departure: RpcPoi): Int {
        var centered = 0
        val pin = Pin()
        MapCameraHelper.checkCenterAfterMarkerShown(map, HpDepartureMarker(pin), object : DepartureCallback {
            override fun getDeparturePoi() = departure
            override fun isCenterCheckEnabled() = true
            override fun onDepartureCentered() { centered++ }
        }, 300)
        // Runs the 300 ms delay first, then ends the drop, so both have happened when the count is
        // read.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS)
        pin.dropped()
        return centered
    }

    @Test
    fun theDepartureIsReportedCentredOnlyWhenTheCameraIsOnIt() {
        val map = Map(CameraPosition(LatLng(39.9, 116.4), 16.0))
        MapCameraHelper.moveCamera(map, LatLng(39.91, 116.41))

        assertEquals(1, centeredAfterDrop(map, poi(39.91, 116.41)))
        // 39.95 is 0.04° of latitude north of the camera, about 4.4 km, so the departure is off
        // centre.
        assertEquals(0, centeredAfterDrop(map, poi(39.95, 116.41)))
    }

    @Test
    fun poiLookupAndWalkingDistance() {
        val near = poi(39.91, 116.41)
        // Only the entry at exactly the given point matches; the other one is about 100 km away.
        assertSame(near, PoiUtils.findPoiByLatLng(listOf(poi(39.0, 116.0), near), LatLng(39.91, 116.41)))
        // Five hex digits is not a valid colour length.
        assertFalse(PoiUtils.isHexColor("#12345"))

        // 0.01° of latitude is about 1112 m (111.2 km per degree); the tolerance is 1 m.
        assertEquals(1112.0, DistanceUtil.distanceBetween(DoubleGeo(39.90, 116.4), DoubleGeo(39.91, 116.4)), 1.0)
        // A null endpoint gives 0 rather than throwing.
        assertEquals(0.0, DistanceUtil.distanceBetween(null, DoubleGeo(39.91, 116.4)), 0.0)
    }
}
