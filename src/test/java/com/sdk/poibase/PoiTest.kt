package com.sdk.poibase

import com.didi.sdk.business.api.ApolloManager
import com.peltelin.driver.app.AppHolder
import com.sdk.address.util.NetworkErrorUtil
import com.sdk.address.util.PoiTrack
import com.sdk.poibase.model.RpcPoi
import com.sdk.poibase.model.RpcPoiBaseInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import java.io.File
import java.io.IOException
import java.net.ConnectException

/**
 * Robolectric supplies the Application and the ShadowLog that the tracked events are read from
 * below.
 */
@RunWith(RobolectricTestRunner::class)
class PoiTest {

    private fun gate() = RpcPoiBaseInfo().apply { lat = 39.9; lng = 116.3; displayname = "North Gate" }

    /**
     * The spaces around the name keep one event from matching a longer event name that contains
     * it.
     */
    private fun events(name: String) = ShadowLog.getLogsForTag("Omega").filter { it.msg.contains(" $name ") }

    @Test
    fun addressParamsConvertBothWaysWithTheirCities() {
        val address = AddressParam<Any, String>().apply {
            addressType = 3
            coordinate_type = "gcj02"
            targetAddress = gate()
            setCities(arrayListOf("Beijing"))
        }
        val select = AddressParamUtil.toPoiSelectParam(address)
        assertEquals(arrayListOf("Beijing"), select.cities)
        assertEquals("gcj02", select.coordinateType)
        // Address type 3 is expected to map to kind 1; an unknown type such as 9 gives -1 further
        // down.
        assertEquals(1, AddressParamUtil.getAddressKind(select))

        val back = AddressParamUtil.toAddressParam(select)
        assertEquals("North Gate", back.targetAddress.displayname)
        assertEquals(arrayListOf("Beijing"), back.cities)
        select.addressType = 9
        assertEquals(-1, AddressParamUtil.getAddressKind(select))
        assertNull(AddressParamUtil.toAddressParam(null))

        select.getUserInfoCallback = object : UserInfoCallback {
            override fun getUserPhone() = "13800000000"
            override fun getToken() = "tk"
            // An empty user id must leave user_id out of the built params, while the token still
            // goes in.
            override fun getUserId() = ""
        }
        val params = select.buildParams(AppHolder.getApplication())
        assertEquals("tk", params["token"])
        assertFalse(params.containsKey("user_id"))
    }

    @Test
    fun serviceAreaIsItsPolygonUnlessTheRequestIsGlobal() {
        // isInArea takes longitude first, so 139.69 is the longitude here; it could not be a
        // latitude.
        assertTrue(ServiceAreaChecker.isInArea(139.69, 35.68))
        assertFalse(ServiceAreaChecker.isInArea(116.4, 39.9))
        val param = AddressParam<Any, Any>().apply { currentAddress = gate() }
        assertFalse(ServiceAreaChecker.isInArea(param))
        // A global request counts as in area even though the gate lies outside the polygon.
        param.isGlobalRequest = true
        assertTrue(ServiceAreaChecker.isInArea(param))
    }

    @Test
    fun pickupSubmitIsTrackedWithTheChosenPlaces() {
        val param = PoiSelectParam<Any, Any>().apply { entrancePageId = "home" }
        PoiTrack.trackPickupSubmit(param, RpcPoi(gate()), RpcPoi(RpcPoiBaseInfo()), "drag", "none")
        // Two submits but one event is expected, so the call with a null param is not meant to add
        // one.
        PoiTrack.trackPickupSubmit(null, RpcPoi(gate()), null, "drag", "none")

        val sent = events("didisix_pickupconfirm_submit_ck")
        assertEquals(1, sent.size)
        assertTrue(sent[0].msg.contains("from_addr=North Gate"))
        // The destination built from an empty base info must give no to_addr attribute.
        assertFalse(sent[0].msg.contains("to_addr"))
    }

    @Test
    fun mapSwitchesFollowTheToggles() {
        // The toggle file is written before refresh() so the switches below read it. Only the uid
        // listed in the params passes the map POI check.
        File(AppHolder.getApplication().filesDir, "apollo/gulf_driver.json").apply { parentFile!!.mkdirs() }.writeText(
            """{"map_poi_database_no_encrypt": {"allow": true, "params": {"uid": "13800000000", "plan": 0}},
               "pick_up_session_front": {"allow": true}}""")
        ApolloManager.getInstance().refresh()

        assertTrue(MapSwitches.isPickUpSessionFront())
        assertTrue(MapSwitches.isMapPoiAllowed("13800000000"))
        assertFalse(MapSwitches.isMapPoiAllowed("15900000000"))
    }

    @Test
    fun mapStartupTimesAreReportedOncePerReset() {
        val tracker = MapTimeTracker.getInstance()
        tracker.reset()
        tracker.recordMapCreate()
        tracker.recordAnnotationUpdate(116.3, 39.9, 123L)
        // Only the first annotation update after reset is reported, as one event. map_show_time
        // stays -1 because no map show was recorded.
        tracker.recordAnnotationUpdate(116.4, 39.8, 456L)

        val sent = events("map_element_show_time")
        assertEquals(1, sent.size)
        assertTrue(sent[0].msg.contains("annotation_update_time=123"))
        assertTrue(sent[0].msg.contains("map_show_time=-1"))
    }

    @Test
    fun smallPoiUtilities() {
        // A ConnectException counts as a network error when it is the cause of an IOException, but
        // not on its own.
        assertTrue(NetworkErrorUtil.isNetworkException(IOException(ConnectException("refused"))))
        assertFalse(NetworkErrorUtil.isNetworkException(ConnectException("refused")))
        val stream = JsonStreamSerializer().serialize(mapOf("a" to 1, "b" to "x"))
        // Only the values are written, in map order, with strings quoted and no separators: 1 then
        // "x".
        assertEquals("1\"x\"", stream.reader().readText())
    }
}
