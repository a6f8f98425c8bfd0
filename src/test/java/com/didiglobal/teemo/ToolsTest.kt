package com.didiglobal.teemo

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.IpPrefix
import android.net.LinkAddress
import android.net.LinkProperties
import android.os.Looper
import com.didiglobal.teemo.ipstack.Dns64Tracker
import com.didiglobal.teemo.ipstack.detect.IpStackDetector
import com.didiglobal.teemo.util.TestUtil
import com.didi.speech.res.config.SpeechResConfig
import com.didi.speech.res.track.SpeechResTrack
import com.didi.tools.performance.LaunchTracker
import com.didi.tools.performance.launch.LaunchRecorder
import com.didi.tools.performance.safety.SafetyMode
import com.didichuxing.apollo.sdk.Apollo
import com.didichuxing.tracklib.AppSource
import com.didichuxing.tracklib.Country
import com.didichuxing.tracklib.GPSCoordinate
import com.didichuxing.tracklib.ITrackerContext
import com.didichuxing.tracklib.common.DriverInfo
import com.heytap.msp.push.hundredninetyfivektngvko.hundredninetyfiveaxaehh_2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowNetworkInfo
import java.io.File
import java.net.Inet6Address
import java.net.InetAddress
import java.net.NetworkInterface
import java.util.concurrent.TimeUnit

/** The tools and SDK pieces, started with the app and driven through their own entries. */
@RunWith(RobolectricTestRunner::class)
class ToolsTest {

    private val app: Context get() = RuntimeEnvironment.getApplication()

    private fun toggles(json: String) {
        File(app.filesDir, "apollo").mkdirs()
        File(app.filesDir, "apollo/gulf_driver.json").writeText(json)
        Apollo.refresh()
    }

    private fun events(name: String) = ShadowLog.getLogsForTag("Omega").filter { " $name " in it.msg }

    @Test
    fun theIpStackComesFromTheNativeLibraryOverThisMachinesAddresses() {
        val addrs = NetworkInterface.getNetworkInterfaces().toList().filter { it.isUp && !it.isLoopback }
            .flatMap { it.inetAddresses.toList() }.filter { !it.isLinkLocalAddress && !it.isLoopbackAddress }
        val expected = (if (addrs.any { it !is Inet6Address }) 1 else 0) or (if (addrs.any { it is Inet6Address }) 2 else 0)
        assertEquals(expected, Teemo.ipStack())
        assertEquals(listOf("None", "IPv4", "IPv6", "Dual")[expected], Teemo.ipStackStr())
        TeemoJni().initialize(app)
        assertTrue(ShadowLog.getLogs().any { it.msg == "teemo native ready" })
    }

    @Test
    fun aNetworkChangeReachesListenersWithOldAndNewType() {
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val events = mutableListOf<Teemo.NetEvent>()
        Teemo.addNetListener(object : Teemo.NetListener {
            override fun onChange(state: Teemo.NetEvent) {}
        })
        NetStateMonitor.init(app) { events += it }
        val before = Teemo.netType()
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
            ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
        shadowOf(cm).networkCallbacks.forEach { it.onAvailable(cm.activeNetwork!!) }
        assertEquals(Teemo.TYPE_WIFI, Teemo.netType())
        assertEquals(listOf(before to Teemo.TYPE_WIFI), events.map { it.oldType to it.newType })
        shadowOf(cm).networkCallbacks.forEach { it.onAvailable(cm.activeNetwork!!) }
        assertEquals(1, events.size)
    }

    @Test
    fun theSelfTestJudgesAnIpv6OnlyLinkAndAnIpv4DnsServerSpoilsIt() {
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        fun link(dns: String) = LinkProperties().apply {
            setDnsServers(listOf(InetAddress.getByName(dns)))
            setLinkAddresses(listOf(LinkAddress(InetAddress.getByName("2001:db8::5"), 64)))
            nat64Prefix = IpPrefix(InetAddress.getByName("64:ff9b::"), 96)
        }
        shadowOf(cm).setLinkProperties(cm.activeNetwork, link("2001:db8::53"))
        TestUtil.testDNS64()
        assertEquals("1,1,1,1,1,1,1,64:ff9b:0:0:0:0:0:0,1", Dns64Tracker.last.trackMsg)
        shadowOf(cm).setLinkProperties(cm.activeNetwork, link("192.0.2.53"))
        IpStackDetector.getInstance().detect()
        assertFalse(Dns64Tracker.last.isIPv6Only)
        assertEquals(2, events("tech_teemo_dns64").size)
    }

    @Test
    fun theStartRecordsItsLaunchModeAndSavesTheSwitchesLater() {
        assertEquals(3, LaunchRecorder.launchInfo["launchMode"])
        toggles("""{"app_speed_monitor": {"allow": true, "params": {"is_page_speed_enable": "1", "page_config": "n1"}}}""")
        shadowOf(Looper.getMainLooper()).idleFor(10, TimeUnit.SECONDS)
        SafetyMode.getInstance().init(app)
        assertTrue(SafetyMode.pageSpeedEnable)
        assertEquals("n1", SafetyMode.netConfig)
        LaunchTracker.record("home", 420)
        LaunchTracker.report(mapOf("scene" to "cold"))
        val msg = events(LaunchRecorder.EVENT_NAME).single().msg
        assertTrue(msg, msg.contains("home=420") && msg.contains("scene=cold"))
    }

    @Test
    fun speechResourcesComeFromTheRemoteListAndABadListGivesNone() {
        toggles("""{"Android_detect_res_download": {"allow": true, "params": {"resList": "[{\"resType\":\"wake\",\"version\":3}]", "resEnableTrack": 1}}}""")
        assertEquals("wake", SpeechResConfig.getDownloadResList().single().resType)
        SpeechResTrack.trackDownloadStatus("wake", 3, 1)
        assertEquals(1, events("tech_speech_res_download_status").size)
        toggles("""{"Android_detect_res_download": {"allow": true, "params": {"resList": "[{oops", "resEnableTrack": 0}}}""")
        assertTrue(SpeechResConfig.getDownloadResList().isEmpty())
        SpeechResTrack.trackDownloadStatus("wake", 3, 1)
        assertEquals(1, events("tech_speech_res_download_status").size)
    }

    @Test
    fun driverInfoIsStoredPerDriverAndMatchedBack() {
        val ctx = object : ITrackerContext {
            override fun getToken() = "t"
            override fun getDriverId() = "d1"
            override fun getBizType() = 259
            override fun getDataSourceType() = 1
            override fun getCountry() = Country("BR")
            override fun getGPSCoordinate() = GPSCoordinate.WGS84
            override fun getAppSource() = AppSource.DIDI_HITCHHIKING
            override fun getAppKey() = "k"
            override fun getAppSecret() = "s"
        }
        val info = DriverInfo()
        info.update(ctx)
        assertFalse(info.isCountryMatch(app))
        info.save(app)
        assertTrue(info.isCountryMatch(app) && info.isCoordinateMatch(app))
        assertEquals("Cd1", info.driverKey)
    }

    @Test
    fun pushStatisticsGoOutTaggedWithThisPackage() {
        assertTrue(hundredninetyfiveaxaehh_2.hundredninetyfiveaxaehh(app, listOf("e1", "e2")))
        assertEquals("[com.peltelin.driver:e1, com.peltelin.driver:e2]", ShadowLog.getLogsForTag("PushStat").single().msg)
        assertFalse(hundredninetyfiveaxaehh_2.hundredninetyfiveaxaehh(app, null as Map<String, List<com.heytap.msp.push.hundredninetyfiveeqkplc.hundredninetyfiveanhdle>>?))
    }
}
