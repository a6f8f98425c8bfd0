package com.didiglobal.teemo

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.IpPrefix
import android.net.LinkAddress
import android.net.LinkProperties
import android.os.Looper
import com.didiglobal.teemo.ipstack.Dns64Tracker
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
import com.heytap.msp.push.hundredninetyfivektngvko.PushStatistics
import com.didi.tools.jvmti.report.CoreReporter
import com.didi.tools.jvmti.util.getSupportedAbis
import com.didi.tools.jvmti.util.permissionCheck
import com.didi.tools.jvmti.util.versionCheck
import com.didi.tools.performance.hook.utils.ReportUtils
import com.didi.tools.ultron.loader.util.DigestUtils
import com.didichuxing.afanty.hundredninetyfiveaxaehh.hundredninetyfiveeqkplc.CommonUtils
import com.didiglobal.rabbit.trans.GzipUtils
import com.didiglobal.teemo.util.scale
import com.huawei.secure.android.common.ssl.hundredninetyfiveaxaehh.SecureHostnameVerifier
import com.weltetor.loc.transfer.adapter.LocTransferManager
import com.didi.crossplatform.track.model.EngineItem
import com.didi.sdk.foundation.location.LocationCache
import com.didichuxing.pkg.download.core.PkgDownloadManager
import com.didichuxing.pkg.download.report.TrackReporter
import com.weltetor.loc.transfer.adapter.MessageListener
import com.weltetor.loc.transfer.adapter.ResultCallback
import com.weltetor.loc.transfer.adapter.StateListener
import com.didi.unifylogin.hundredninetyfiveeqkplc.MultiFactorPresenter
import com.didi.unifylogin.view.hundredninetyfiveaxaehh.IVerifyCodeView
import com.didi.tools.ultron.loader.BootConfig
import com.didi.tools.ultron.loader.Reporter
import com.didi.tools.ultron.loader.SoInstaller
import com.didi.tools.ultron.loader.SoLoader
import com.didi.tools.ultron.loader.UltronInitializer
import okhttp3.Dns
import java.net.ServerSocket
import java.security.cert.CertificateFactory
import javax.net.ssl.SSLSession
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
    }

    @Test
    fun theNativeUpcallLogsOnlyItsLogType() {
        TeemoJni().initialize(app)
        assertTrue(ShadowLog.getLogs().any { it.msg == "teemo native ready" })
        assertEquals(null, TeemoJni().callback(1, 0, "not a log line", null))
        assertFalse(ShadowLog.getLogs().any { it.msg == "not a log line" })
    }

    @Test
    fun aNetworkChangeReachesListenersWithOldAndNewType() {
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val events = mutableListOf<Teemo.NetEvent>()
        // The app's Teemo.init watches the first test app's network; this app's is watched here too.
        Teemo.addNetListener(object : Teemo.NetListener {
            override fun onChange(state: Teemo.NetEvent) { events += state }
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
        TestUtil.testDNS64()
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
        assertTrue(PushStatistics.report(app, listOf("e1", "e2")))
        assertEquals("[com.peltelin.driver:e1, com.peltelin.driver:e2]", ShadowLog.getLogsForTag("PushStat").single().msg)
        assertFalse(PushStatistics.report(app, null as Map<String, List<com.heytap.msp.push.hundredninetyfiveeqkplc.StatisticOptions>>?))
    }
    @Test
    fun theProbeCountsTcpConnectsToTheHostsAddresses() {
        val server = ServerSocket(443, 50, InetAddress.getByName("127.0.0.1"))
        var answers = listOf("127.0.0.1")
        AppEnv.dns = Dns { ArrayList(answers.map { InetAddress.getByName(it) }) }
        fun probe(): Type {
            Detector.reset()
            Detector.onCallStart(CallRecord("c", Logger.now() - 1_000))
            val until = System.currentTimeMillis() + 8_000
            while (Detector.type() == Type.UNKNOWN && System.currentTimeMillis() < until) Thread.sleep(50)
            return Detector.type()
        }
        try {
            Detector.init(DetectParams(host = "probe.test", recordTimeout = 0, timeoutThreshold = 1, detectInterval = 0))
            assertEquals(Type.NORMAL, probe())
            answers = listOf("127.0.0.1", "127.0.0.2")
            assertEquals(Type.WEAK, probe())
        } finally {
            server.close()
        }
    }

    @Test
    fun theHostnameVerifierAcceptsOnlyTheCertificatesNames() {
        val cert = CertificateFactory.getInstance("X.509").generateCertificate(CERT.byteInputStream())
        val session = java.lang.reflect.Proxy.newProxyInstance(javaClass.classLoader, arrayOf(SSLSession::class.java)) { _, m, _ ->
            if (m.name == "getPeerCertificates") arrayOf(cert) else null
        } as SSLSession
        val verifier = SecureHostnameVerifier()
        assertTrue(verifier.verify("api.driver.example", session) && verifier.verify("eu.maps.driver.example", session))
        assertFalse(verifier.verify("a.eu.maps.driver.example", session) || verifier.verify("driver.example", session))
    }

    @Test
    fun locationTransferKeepsItsStateAndAStopWhileIdleIsAnError() {
        val heard = mutableListOf<String>()
        val transfer = LocTransferManager.getInstance()
        transfer.stop(object : MessageListener {
            override fun onMessage(message: String) { heard += "message $message" }
            override fun onError(error: String) { heard += "error $error" }
        })
        transfer.start(object : StateListener {
            override fun onState(state: Int) { heard += "state $state" }
            override fun onState(resultCode: Int, msg: Map<String, String>) {}
            override fun onStart() { heard += "start" }
            override fun onStop() { heard += "stop" }
        })
        transfer.stop(ResultCallback { code, result -> heard += "result $code ${result["state"]}" })
        transfer.start()
        assertEquals(listOf("error stop while idle", "state 1", "start", "state 2", "stop", "result 2 stopped"), heard)
    }

    @Test
    fun offlinePackageEventsAndSettingsComeFromTheAppsProvider() {
        val track = TrackReporter.track("h5pkg", "2")
        TrackReporter.trackNoPkgCommonEngineStart(track, EngineItem.CommonIndicator.BUNDLE_DOWNLOAD)
        TrackReporter.trackNoPkgCommonEngineEnd(track, EngineItem.CommonIndicator.BUNDLE_DOWNLOAD, false, "gone", 404)
        val msg = events("tech_cross_platform_bundle_download").single().msg
        assertTrue(msg, msg.contains("module=h5pkg") && Regex("o_xenv=[,}]").containsMatchIn(msg) && msg.contains("error_code=404"))
        File(app.filesDir, "udache_dev.txt").writeText("pkg_host=http://127.0.0.1:9\n")
        LocationCache.getInstance().save("12", "12", null, null, null, null)
        assertEquals(listOf("http://127.0.0.1:9", "12"), PkgDownloadManager.provider.let { listOf(it.getUpdateHost(), it.getCityId()) })
    }

    @Test
    fun hookErrorsAreReportedOncePerInstallAndCoverageSkipsBlockedDevices() {
        ReportUtils.reportHookError(true)
        ReportUtils.reportHookError(true)
        assertEquals(1, events("tech_hook_io_thread_error").size)
        val abi = getSupportedAbis()[0]
        toggles("""{"tech_jvmti_coverage": {"allow": true, "params": {"block_list": "x1"}}}""")
        assertTrue(versionCheck(21, 99, abi, app))
        assertFalse(permissionCheck(21, 99, "mips"))
        android.provider.Settings.Secure.putString(app.contentResolver, android.provider.Settings.Secure.ANDROID_ID, "dev42")
        toggles("""{"tech_jvmti_coverage": {"allow": true, "params": {"block_list": "x1,dev42"}}}""")
        assertFalse(versionCheck(21, 99, abi, app))
        CoreReporter.report(mapOf("covered" to 3))
        assertEquals(1, events("tech_jvmti_apm").size)
    }

    @Test
    fun cachedConfigIsReportedOnceWithItsSource() {
        toggles("""{"map_cfg": {"allow": true}}""")
        val reports = mutableListOf<String>()
        val manager = com.fenrano.apollo.ApolloManager().apply { setListener { k, v -> reports += "$k$v" } }
        assertTrue(manager.getConfig("map_cfg").allow())
        assertTrue(manager.getConfig("map_cfg").allow())
        assertEquals(1, reports.size)
        assertTrue(reports[0], reports[0].startsWith("map_cfg[apollo]"))
    }

    @Test
    fun anMfaCodeIsSentThenVerifiedAndAWrongCodeIsRejected() {
        val shown = mutableListOf<String>()
        var typed = ""
        val view = object : IVerifyCodeView {
            override fun showLoading(text: String) { shown += text }
            override fun getCode() = typed
            override fun showError(message: String) { shown += "error:$message" }
            override fun onVerifyError() { shown += "retry" }
            override fun showToast(textRes: Int) { shown += app.getString(textRes) }
            override fun setLoadingState(state: Int) { shown += "state:$state" }
            override fun showCodeInputView() { shown += "input" }
        }
        val presenter = MultiFactorPresenter(view, app).apply { getMessenger().phone = "13800000000" }
        presenter.requestSms(0)
        val code = ShadowLog.getLogsForTag("Passport").last().msg.substringAfterLast(' ')
        typed = if (code == "000000") "111111" else "000000"
        presenter.nextOperate()
        typed = code
        presenter.nextOperate()
        assertEquals(listOf("input", "Code sent", "Verifying the code…", "error:verification code is wrong", "retry",
            "Verifying the code…", "Verified", "state:-1"), shown)
    }

    @Test
    fun aBootLibraryIsDownloadedCheckedExtractedAndLoaded() {
        // A less preferred ABI's copy stands first in the zip.
        org.robolectric.shadows.ShadowBuild.setSupportedAbis(arrayOf("arm64-v8a", "armeabi-v7a"))
        fun zipOf(vararg entries: Pair<String, ByteArray>) = java.io.ByteArrayOutputStream().also { out ->
            java.util.zip.ZipOutputStream(out).use { zip -> entries.forEach { zip.putNextEntry(java.util.zip.ZipEntry(it.first)); zip.write(it.second) } }
        }.toByteArray()
        val lib = File("target/native/libteemo_android.so").readBytes()
        val zip = zipOf("lib/armeabi-v7a/libultrondemo.so" to ByteArray(64), "lib/arm64-v8a/libultrondemo.so" to lib)
        val cut = zipOf("lib/arm64-v8a/libultroncut.so" to lib).let { it.copyOf(it.size / 2) }
        val server = com.sun.net.httpserver.HttpServer.create(java.net.InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/so.zip") { ex -> ex.sendResponseHeaders(200, zip.size.toLong()); ex.responseBody.use { it.write(zip) } }
        server.createContext("/cut.zip") { ex -> ex.sendResponseHeaders(200, cut.size.toLong()); ex.responseBody.use { it.write(cut) } }
        server.start()
        val errors = mutableListOf<Any?>()
        val reporter = object : Reporter { override fun report(key: String, info: Map<String, Any>) { errors += info["error"] } }
        fun install(name: String, md5: String, path: String = "so.zip") {
            val url = "http://127.0.0.1:${server.address.port}/$path"
            UltronInitializer.instance.init(app, UltronInitializer.Configuration(BootConfig(listOf(BootConfig.BootItem(name, url, md5))), reporter = reporter))
            val until = System.currentTimeMillis() + 10_000
            val reported = errors.size
            while (!SoInstaller.libFile(name).isFile && errors.size == reported && System.currentTimeMillis() < until) {
                shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20)
            }
        }
        try {
            install("ultrondemo", DigestUtils.md5Hex(zip.inputStream()))
            SoLoader.loadLibrary("ultrondemo")
            install("ultronbad", "0".repeat(32))
            assertEquals(listOf("Download err md5 mismatch"), errors)
            assertFalse(SoInstaller.libFile("ultronbad").isFile)
            // The extraction breaks off midway: no part of the library stands at its path.
            install("ultroncut", DigestUtils.md5Hex(cut.inputStream()), "cut.zip")
            assertEquals(2, errors.size)
            assertFalse(SoInstaller.libFile("ultroncut").isFile)
        } finally {
            server.stop(0)
        }
    }

    @Test
    fun helperRules() {
        assertEquals(0.12, 0.125.scale(2), 0.0)
        assertEquals("abc", String(GzipUtils.decompress(GzipUtils.compress("abc".toByteArray()))))
        assertEquals(null, GzipUtils.decompress(null))
        assertEquals("1.50KB", CommonUtils.formatSize(1536))
        assertTrue(CommonUtils.isWhitelistedUrl("https://m.site1.example/x"))
        assertFalse(CommonUtils.isWhitelistedUrl("https://site1.example.evil/x"))
        assertEquals("900150983cd24fb0d6963f7d28e17f72", DigestUtils.md5Hex("abc".byteInputStream()))
    }

    companion object {
        val CERT = """-----BEGIN CERTIFICATE-----
MIIByTCCAW+gAwIBAgIUAkXMrhFo1ieEP7BLf9Oj0tU6VgswCgYIKoZIzj0EAwIw
HTEbMBkGA1UEAwwSYXBpLmRyaXZlci5leGFtcGxlMCAXDTI2MTIxNDA0MzI0NloY
DzIxMjYxMTIwMDQzMjQ2WjAdMRswGQYDVQQDDBJhcGkuZHJpdmVyLmV4YW1wbGUw
WTATBgcqhkjOPQIBBggqhkjOPQMBBwNCAARkhcJ1PEMywjNiqc0mxl34QKZ3XOVB
FWp0KT1EpwvdXafMkZnWdv1SCTSpJr01IlI5GbBDv1IoKeAHI0Vk5Tjto4GKMIGH
MB0GA1UdDgQWBBQXKqWv3c5U2p3jJQbTEP+UTA1VhDAfBgNVHSMEGDAWgBQXKqWv
3c5U2p3jJQbTEP+UTA1VhDAPBgNVHRMBAf8EBTADAQH/MDQGA1UdEQQtMCuCEmFw
aS5kcml2ZXIuZXhhbXBsZYIVKi5tYXBzLmRyaXZlci5leGFtcGxlMAoGCCqGSM49
BAMCA0gAMEUCID5qjayfZyt9KsGvf1lBPNjMeuxyldWBG4JJpX89+fEBAiEAr+67
djxczP/M+5jcZVeYpnBdPOcgwrD6F5THa3DRLfs=
-----END CERTIFICATE-----"""
    }
}

