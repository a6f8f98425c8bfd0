package com.didi.hawiinav.route.hundredninetyfiveaxaehh

import com.didi.hawiinav.core.camera.AngleUtil
import com.didi.hawiinav.core.camera.CameraAutoExecutor
import com.didi.map.outer.model.LatLng
import com.didi.map.outer.model.PositionMarker
import com.didi.map.outer.model.PositionMarkerOptions
import com.didi.navi.core.auto.MapAutoCameraDescriptor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RouteModelTest {

    @Test
    fun autoCameraTurnsAndMovesTheCarMarker() {
        val start = LatLng(39.9, 116.3)
        val executor = CameraAutoExecutor(PositionMarker(PositionMarkerOptions().position(start)))
        var finished = 0
        val east = MapAutoCameraDescriptor().apply {
            center = LatLng(39.9, 116.31)
            // Bearing from start to a point due east of it, expected as 90 degrees.
            rotateAngle = AngleUtil.bearing(start, center)
        }
        executor.executeAction(east) { finished++ }
        // A step without a centre changes nothing, yet still finishes.
        executor.executeAction(MapAutoCameraDescriptor()) { finished++ }

        val now = executor.contextParam
        assertEquals(2, finished)
        assertEquals(LatLng(39.9, 116.31), now.center)
        assertEquals(90f, now.rotateAngle, 0.01f)
        // angleDiff takes the short way round: 10 and 350 are 20 apart, not 340.
        assertEquals(20f, AngleUtil.angleDiff(10f, 350f), 0f)
        // unwrap lifts 10 by 360 to 370, the value nearest the reference 350.
        assertEquals(370f, AngleUtil.unwrap(350f, 10f), 0f)
    }

    @Test
    fun etaCacheUpdatesItsSingleEntryAndRejectsUnknownRoutes() {
        // Starts at 90 s, 2 minutes and 800 m.
        val cache = ExpireCache(TravelInfo().apply { timeSeconds = 90; timeMinutes = 2; distance = 800 })
        assertTrue(cache.updateSingle(60, 500))
        assertTrue(cache.isDirty)
        assertEquals(500, cache.singleEntry.distanceValue)
        assertTrue(cache.lastUpdated > 0)
        cache.refreshSingle()
        // refresh must give a time of 120, not the 60 passed to updateSingle.
        assertEquals(120, cache.singleEntry.timeValue)
        // There is no entry 3, so updateEntry returns false.
        assertFalse(cache.updateEntry(3, 10, 10))
    }

    @Test
    fun routeLocationsAndDetailsCompareByValue() {
        val gate = RouteLocation().apply { code = "A"; roadId = "r1"; location = LatLng(39.9, 116.3) }
        val near = RouteLocation().apply { location = LatLng(39.9005, 116.3) }
        // 0.0005 degrees of latitude is about 56 m, which is within 100 but not within 50.
        assertTrue(gate.isWithin(near, 100))
        assertFalse(gate.isWithin(near, 50))
        // A location with no coordinate is never within any distance.
        assertFalse(gate.isWithin(RouteLocation(), 100_000))
        val copy = gate.copy()
        assertEquals(gate, copy)
        // The copy is equal in value, but its location is a separate object.
        assertNotSame(gate.location, copy.location)

        fun detail(node: String) = RouteDetail().apply {
            name = "Main St"
            setMode(2)
            mainNodes = arrayListOf(RouteNode().apply { code = node })
        }
        // setMode(2) must map to this text.
        assertEquals("部分路段收费", detail("n1").modeText)
        assertEquals(detail("n1"), detail("n1"))
        // Details differ when their main nodes' codes differ.
        assertNotEquals(detail("n1"), detail("n2"))
    }
}
