package com.didi.flp

import android.content.Context
import android.content.ContextWrapper
import android.hardware.Sensor
import android.hardware.SensorManager
import android.location.Location
import com.didi.common.map.MapVendor
import com.didi.common.mapvendor.MapVendorHelper
import com.didi.common.orientation.OrientationCallback
import com.didi.common.orientation.OrientationListener
import com.didi.flp.utils.HttpClient
import com.didi.flp.v2.FlpRuntimeState
import com.didi.flp.v2.omega.MemoryCollector
import com.didi.flp.v2.omega.RecAlgoOmegaUtils
import com.didi.flp.v3.DriftLocationInterceptor
import com.didi.flp.v3.LocationDataCenter
import com.didi.flp.v3.VDRLocationPlugin
import com.didi.flp.v3.cloneLocation
import com.didi.flp.v3.eskfWorkThreadDispatcher
import com.didi.flp.v3.flpWorkThreadDispatcher
import com.didichuxing.bigdata.dp.locsdk.common.utils.IThreadDispatcher
import com.didi.flp.v3.jni.JniUtils
import com.didi.vdr.entity.DidiVDRLocation
import com.didi.vdr.util.MemoryInfoUtils
import com.didichuxing.apollo.sdk.Apollo
import com.didichuxing.bigdata.dp.locsdk.common.DLocation
import com.didichuxing.bigdata.dp.locsdk.common.DLocationError
import com.didichuxing.bigdata.dp.locsdk.common.DLocationListener
import com.didichuxing.bigdata.dp.locsdk.common.DLocationPlugin
import com.didichuxing.bigdata.dp.locsdk.common.DefaultDLocationPlugin
import com.sun.net.httpserver.HttpServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.ShadowSensorManager
import java.io.File
import java.net.InetSocketAddress
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/** The location parts, started by the app and driven through their own entries. */
@RunWith(RobolectricTestRunner::class)
class FusedLocationTest {

    private val app: Context get() = RuntimeEnvironment.getApplication()

    /**
     * Each call replaces the whole file, so toggles written by an earlier call are dropped.
     */
    private fun toggles(json: String) {
        File(app.filesDir, "apollo").mkdirs()
        File(app.filesDir, "apollo/gulf_driver.json").writeText(json)
        Apollo.refresh()
    }

    /**
     * The spaces around the name keep an event from matching another event whose name starts with
     * it.
     */
    private fun events(name: String) = ShadowLog.getLogsForTag("Omega").filter { " $name " in it.msg }

    private fun sensors(): ShadowSensorManager =
        shadowOf(app.getSystemService(Context.SENSOR_SERVICE) as SensorManager)

    private fun gps(lat: Double, lng: Double) = Location("gps").apply { latitude = lat; longitude = lng; accuracy = 5f }

    /**
     * Queues a marker and waits up to 5 s for it to run. Earlier work on the same dispatcher
     * counts as done only if that dispatcher runs tasks in order on one thread.
     */
    private fun drain(dispatcher: IThreadDispatcher = eskfWorkThreadDispatcher) {
        val done = CountDownLatch(1)
        dispatcher.execute { done.countDown() }
        assertTrue(done.await(5, TimeUnit.SECONDS))
    }

    @Test
    fun theVendorFollowsThePackageAndItsToggle() {
        assertEquals(MapVendor.GOOGLE, MapVendorHelper.chooseVendor(MapVendor.GOOGLE, app))
        // An explicit vendor is kept, and null falls back to the default asserted here.
        assertEquals(MapVendor.DIDI, MapVendorHelper.chooseVendor(null, app))
        // Overrides only the package name seen through the application context.
        fun host(pkg: String) = object : ContextWrapper(app) {
            override fun getApplicationContext() = object : ContextWrapper(app) {
                override fun getPackageName() = pkg
            }
        }
        toggles("""{"didimap_android_new_map_type_toggle": {"allow": true}}""")
        // With the toggle on, the result follows the host's package name, not the requested
        // vendor.
        assertEquals(MapVendor.TENCENT, MapVendorHelper.chooseVendor(MapVendor.DIDI, host("com.sdu.didi.gsui")))
        assertEquals(MapVendor.GOOGLE, MapVendorHelper.chooseVendor(MapVendor.DIDI, host("com.didiglobal.brazil")))
    }

    @Test
    fun orientationReachesCallbacksAndStartsAgainAfterRelease() {
        sensors().addSensor(ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION))
        val seen = mutableListOf<Float>()
        val callback = OrientationCallback { azimuth, _, _ -> seen += azimuth }
        // Releases any instance left by an earlier test, so registration starts afresh.
        OrientationListener.getInstance(app).release()
        val listener = OrientationListener.getInstance(app)
        listener.add(callback)
        assertTrue(sensors().hasListener(listener))
        val orientation = sensors().getSensorList(Sensor.TYPE_ORIENTATION)[0]
        sensors().sendSensorEventToListeners(SensorEventBuilder.newBuilder(orientation, floatArrayOf(20f, 0f, 0f)).build())
        // The sensor sent azimuth 20, yet the callback sees 10, so the listener changes the value
        // before passing it on.
        assertEquals(listOf(10f), seen)
        listener.release()
        // After release, getInstance must give a listener that registers with the sensor manager
        // again.
        val again = OrientationListener.getInstance(app)
        again.add(callback)
        assertTrue(sensors().hasListener(again))
        again.release()
    }

    @Test
    fun httpGetReadsAServerReply() {
        // Port 0 lets the system pick a free port; the real one is read back from server.address.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/eph") { ex ->
            val body = "eph:${ex.requestHeaders.getFirst("Encode-Version")}".toByteArray()
            ex.sendResponseHeaders(200, body.size.toLong()); ex.responseBody.use { it.write(body) }
        }
        server.start()
        try {
            val rsp = HttpClient.get("http://127.0.0.1:${server.address.port}/eph")
            assertEquals(200, rsp.statusCode)
            assertEquals("eph:1.0", rsp.body.use { it.readBytes().decodeToString() })
            // An unknown path must come back as status 404 rather than an exception.
            assertEquals(404, HttpClient.get("http://127.0.0.1:${server.address.port}/none").statusCode)
        } finally {
            server.stop(0)
        }
    }

    @Test
    fun thePluginFoundByAliasDeliversFusedLocationsAndReportsNaN() {
        val plugin = DLocationPlugin.getDLocationPlugin(DLocationPlugin.ALIAS_DIDI_VDR)
        assertTrue(plugin is VDRLocationPlugin)
        // An unknown alias falls back to the default plugin.
        assertTrue(DLocationPlugin.getDLocationPlugin("alias_unknown") is DefaultDLocationPlugin)
        val got = mutableListOf<DLocation?>()
        plugin.setLocationListener(object : DLocationListener {
            override fun onLocationChanged(location: DLocation?) { got += location }
            override fun onLocationError(error: DLocationError?) {}
        })
        plugin.start()
        // Lets the start finish on the flp thread before any fix is fed in.
        drain(flpWorkThreadDispatcher)
        // With this toggle, the delivered latitude is expected to equal the input 39.9.
        toggles("""{"loc_flp_config": {"allow": true, "params": {"skip_coordinate_transform": 1}}}""")
        LocationDataCenter.updateGps(gps(39.9, 116.4))
        // Of the three fixes, only the first is delivered. The NaN one also raises exactly one
        // tech_eskf_result_contain_nan event.
        LocationDataCenter.updateGps(gps(Double.NaN, 116.4))
        LocationDataCenter.updateGps(gps(0.0, 0.0))
        drain()
        assertEquals(listOf(39.9), got.map { it!!.latitude })
        assertEquals(1, events("tech_eskf_result_contain_nan").size)
        plugin.stop()
        drain(flpWorkThreadDispatcher)
        // Stopping the plugin must also stop the native VDR side.
        assertFalse(JniUtils.isVdrStarted())
    }

    @Test
    fun aCrashOnTheFusionThreadIsReportedWhenSampled() {
        toggles("""{"loc_crash_monitor_omega_upload_control": {"allow": true, "params": {"sample": 1000}}}""")
        eskfWorkThreadDispatcher.execute { throw IllegalStateException("boom") }
        val until = System.currentTimeMillis() + 5_000
        // Polls for up to 5 s, since the crash is reported from the worker thread.
        while (events("pub_loc_crash_monitor_bt").isEmpty() && System.currentTimeMillis() < until) Thread.sleep(20)
        // Exactly one report, and it names the thread eskf_work_thread.
        assertTrue(events("pub_loc_crash_monitor_bt").single().msg.contains("eskf_work_thread"))
    }

    @Test
    fun memoryIsCollectedOnlyInsideTheOrderWindow() {
        toggles("""{"loc_memory_collect_upload_control": {"allow": true, "params": {"sample": 1000}},
            "loc_memory_collect_params_config": {"allow": true, "params": {"sample_time": 1000, "max_collect_time": 5000, "collect_start_delay_time": 2000}}}""")
        // Parameters are loaded explicitly after the toggles are written; the collector uses what
        // was loaded.
        MemoryCollector.loadParams()
        FlpRuntimeState.orderId = "o1"
        // The order id and driverState 4 are set before the locations, and driverState goes back
        // to 0 after them.
        FlpRuntimeState.driverState = 4
        // The times span 10 s, past max_collect_time 5000, yet exactly one upload tagged o_id=o1
        // is expected.
        for (t in longArrayOf(100_000, 101_000, 103_000, 110_000)) MemoryCollector.onLocation(t)
        FlpRuntimeState.driverState = 0
        val sent = events("pub_loc_memory_collect_bt")
        assertEquals(1, sent.size)
        assertTrue(sent[0].msg.contains("o_id=o1"))
    }

    @Test
    fun deliveredLocationsAreCountedPerWindowWithTheirGaps() {
        toggles("""{"loc_vdr_upload": {"allow": true}}""")
        // Clears both times and counters, so earlier tests don't leak into the counts.
        RecAlgoOmegaUtils.resetLastTimes(); RecAlgoOmegaUtils.resetCounters()
        // The last location comes 15 minutes after the first. One event must then carry
        // loc_total_count=4 and the entry 2000=3000.
        for (t in longArrayOf(1_000, 2_000, 5_000, 1_000 + 15 * 60_000)) RecAlgoOmegaUtils.onLocation(DidiVDRLocation(0.0, 0.0, t))
        val msg = events("pub_loc_receive_from_algo_bt").single().msg
        assertTrue(msg, msg.contains("loc_total_count=4") && msg.contains("2000=3000"))
    }

    @Test
    fun driftDetectionRunsOnTheCopiedModelOnlyWhenSwitchedOn() {
        val fix = gps(39.9, 116.4)
        // Return code -3 with the toggle off, -2 once on but before start, and 0 after start.
        assertEquals(-3, DriftLocationInterceptor.updateGPS(fix))
        toggles("""{"loc_flp_drift_model": {"allow": true}}""")
        assertEquals(-2, DriftLocationInterceptor.updateGPS(fix))
        // Switching on puts the model file at FLPSDK/model.ckpt under filesDir.
        assertTrue(File(app.filesDir, "FLPSDK/model.ckpt").isFile)
        DriftLocationInterceptor.start()
        assertEquals(0, DriftLocationInterceptor.updateGPS(fix))
        // The fix passed in keeps its latitude.
        assertEquals(39.9, fix.latitude, 0.0)
        // cloneLocation accepts null and returns null.
        assertNull(cloneLocation(null))
        DriftLocationInterceptor.stop()
    }

    @Test
    fun gyroscopeSamplesReachTheFusionEngine() {
        val gyro = ShadowSensor.newInstance(Sensor.TYPE_GYROSCOPE)
        sensors().addSensor(gyro)
        // Registration must succeed for the gyroscope just added.
        assertTrue(LocationDataCenter.startIMUListener())
        sensors().sendSensorEventToListeners(SensorEventBuilder.newBuilder(gyro, floatArrayOf(0.5f, 0f, 0f)).build())
        drain()
        // The first axis, 0.5, must reach the native side once the eskf thread is drained.
        assertEquals(0.5f, JniUtils.lastGyroscope[0], 0f)
        LocationDataCenter.stopIMUListener()
    }

    @Test
    fun memoryCheckFailsWhenAThresholdIsReached() {
        toggles("""{"vdr_config": {"allow": true, "params": {"track": 1}}}""")
        // With track 1 set, eleven values of -1 pass. The array with 1e9 at index 5 fails the
        // check.
        assertTrue(MemoryInfoUtils.checkMemoryInfo(DoubleArray(11) { -1.0 }))
        assertFalse(MemoryInfoUtils.checkMemoryInfo(doubleArrayOf(0.0, 0.0, 0.0, 1.0, -1.0, 1e9, -1.0, -1.0, -1.0, -1.0, -1.0)))
    }
}
