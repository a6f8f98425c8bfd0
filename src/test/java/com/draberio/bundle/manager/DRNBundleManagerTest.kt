package com.draberio.bundle.manager

import android.app.Activity
import android.os.Looper
import android.view.ViewGroup
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import com.didi.drn.container.DRNActivity
import com.didi.drn.exception.DRNExceptionsManagerModule
import com.didi.sdk.business.api.RouterManager
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReactContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.didi.drn.download.pkg.utils.CryptoUtils
import com.didichuxing.backend.BundleConfigServer
import com.draberio.bundle.manager.core.GetBundleStatus
import com.draberio.bundle.manager.model.DRNBundleResult
import java.io.ByteArrayOutputStream
import java.io.File
import java.security.MessageDigest
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

/**
 * The bundle manager as the app starts it: the preset asset bundle is unpacked, and bundles published to the
 * config server stand-in are fetched through the MD5 / AES / unzip chain, kept up to date when the app comes to the
 * foreground and shown by the DRN page's container.
 */
@RunWith(RobolectricTestRunner::class)
class DRNBundleManagerTest {

    private val app = RuntimeEnvironment.getApplication()
    private lateinit var server: BundleConfigServer
    private lateinit var bundles: File

    @Before
    fun start() {
        server = BundleConfigServer.start(app)
        bundles = File(DRNBundleManager.getBundlesPath(app)!!)
        // The preset base bundle is waited for here, so no test starts before its entry file
        // exists on disk.
        waitUntil { File(bundles, "drn-base/1.0.0/index.android.bundle").isFile }
    }

    /**
     * Polls every 20 ms for up to 10 s and drains the main looper each round so posted callbacks
     * run. The final assertTrue fails the test on timeout instead of returning quietly.
     */
    private fun waitUntil(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue(condition())
    }

    /**
     * Robolectric keeps the process-wide ProcessLifecycleOwner across the tests' apps: it gets the state of a new
     * process (no activity counted, only this app's observer), then an activity starts.
     */
    private fun comeToForeground() {
        val owner = ProcessLifecycleOwner.get()
        fun field(name: String) = owner.javaClass.getDeclaredField(name).apply { isAccessible = true }
        // Zero counters with pause and stop marked as sent make the next activity start count as a
        // move from background to foreground.
        listOf("mStartedCounter", "mResumedCounter").forEach { field(it).setInt(owner, 0) }
        listOf("mPauseSent", "mStopSent").forEach { field(it).setBoolean(owner, true) }
        val registry = owner.lifecycle as LifecycleRegistry
        @Suppress("UNCHECKED_CAST")
        val observers = LifecycleRegistry::class.java.getDeclaredField("mObserverMap").apply { isAccessible = true }.get(registry) as Iterable<Map.Entry<LifecycleObserver, *>>
        // Observers added by earlier tests' apps stay in the shared registry. Dropping all but the
        // last one added leaves this app's observer as the only one told of the start.
        observers.map { it.key }.dropLast(1).forEach(registry::removeObserver)
        Robolectric.buildActivity(Activity::class.java).setup()
    }

    /**
     * Builds a one-entry zip, encrypts it with the transformation, key and IV the manager decrypts
     * with, and publishes the ciphertext. Its MD5 is sent unless md5 overrides it.
     */
    private fun publish(name: String, version: String, js: String, md5: String? = null, entry: String = "index.android.bundle") {
        val zip = ByteArrayOutputStream()
        ZipOutputStream(zip).use { it.putNextEntry(ZipEntry(entry)); it.write(js.toByteArray()) }
        val cipher = Cipher.getInstance(CryptoUtils.TRANSFORMATION)
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(CryptoUtils.AES_KEY.toByteArray(), "AES"), IvParameterSpec(CryptoUtils.AES_IV.toByteArray()))
        val file = cipher.doFinal(zip.toByteArray())
        // "%02x" pads each byte, so 0x0a becomes "0a" and the 16-byte digest always gives 32
        // lowercase hex characters.
        val hex = MessageDigest.getInstance("MD5").digest(file).joinToString("") { "%02x".format(it) }
        server.publish(name, version, file, md5 ?: hex)
    }

    /**
     * A null name asks for the base bundle. The latch lets the callback arrive on any thread, and
     * after 10 s without it the test fails.
     */
    private fun get(name: String?): DRNBundleResult {
        val latch = CountDownLatch(1)
        var result: DRNBundleResult? = null
        val callback = { r: DRNBundleResult -> result = r; latch.countDown() }
        if (name == null) DRNBundleManager.getBaseBundle(callback) else DRNBundleManager.getBundle(name, callback)
        assertTrue(latch.await(10, TimeUnit.SECONDS))
        return result!!
    }

    /**
     * Each download attempt logs one tracking line with this event name, so the count of matches
     * is the number of downloads.
     */
    private fun downloads() = ShadowLog.getLogsForTag("Omega").filter { " drn_bundle_download " in it.msg }

    @Test
    fun presetBaseBundleIsUnpackedAndServedWithoutDownload() {
        assertTrue(File(bundles, "drn-base/1.0.0/index.android.bundle").readText().contains("drn-base"))
        // An empty body with an MD5 that cannot match would make any download fail, so a success
        // here shows the unpacked preset was served as it is.
        server.publish("drn-base", "1.0.0", ByteArray(0), "not downloaded")
        val result = get(null)
        assertEquals(GetBundleStatus.Success.code(), result.code)
        assertEquals(File(bundles, "drn-base/1.0.0").absolutePath, result.bundlePath)
    }

    @Test
    fun publishedBundleIsDownloadedDecryptedAndUnzippedThenUpdated() {
        publish("home", "1.2.0", "home-1.2")
        val result = get("home")
        assertEquals(result.message, GetBundleStatus.Success.code(), result.code)
        assertEquals("home-1.2", File(result.bundlePath, "index.android.bundle").readText())
        // single() also asserts that the first fetch downloaded exactly once.
        assertTrue(downloads().single().msg.contains("success=true"))

        publish("home", "1.3.0", "home-1.3")
        // Coming to the foreground is what makes the manager look for the newer published version.
        comeToForeground()
        waitUntil { File(bundles, "home/1.3.0/index.android.bundle").isFile }
        assertEquals("home-1.3", File(bundles, "home/1.3.0/index.android.bundle").readText())
    }

    @Test
    fun rejectsWrongMd5EscapingEntryUnknownBundleAndEmptyName() {
        // This digest does not match the ciphertext, so the check must reject the file.
        publish("orders", "1.0.0", "orders", md5 = "0123456789abcdef0123456789abcdef")
        val bad = get("orders")
        assertEquals(GetBundleStatus.DownloadFailed.code(), bad.code)
        assertTrue(bad.message, bad.message.contains("MD5"))
        // A rejected download leaves no version directory behind.
        assertFalse(File(bundles, "orders/1.0.0").exists())
        assertTrue(downloads().single().msg.contains("success=false"))

        // A "../" entry name would resolve outside the bundle directory; the download fails and
        // nothing is written above it.
        publish("evil", "1.0.0", "x", entry = "../../escape.js")
        assertEquals(GetBundleStatus.DownloadFailed.code(), get("evil").code)
        assertFalse(File(bundles, "escape.js").exists())

        assertEquals(GetBundleStatus.NotFound.code(), get("nobody").code)
        // An empty name is reported as missing parameters, not as an unknown bundle.
        assertEquals(GetBundleStatus.MissParams.code(), get("").code)
    }

    @Test
    fun routerUrlOpensThePublishedBundlesContainerWhereAFatalErrorShowsTheErrorViewThatReloads() {
        publish("trip", "2.0.0", "trip-2.0")
        RouterManager.getInstance().open(app, "drn://router/page?drnPage=Trip&drnBundle=trip")
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(DRNActivity::class.java.name, app.packageManager.resolveActivity(intent, 0)!!.activityInfo.name)
        val page = Robolectric.buildActivity(DRNActivity::class.java, intent).setup().get()
        waitUntil { (page.getCurrentContext() as ReactContext?)?.catalystInstance?.sourceURL != null }
        val reactContext = page.getCurrentContext() as ReactContext
        assertEquals(File(bundles, "trip/2.0.0/index.android.bundle").path, reactContext.catalystInstance.sourceURL)

        val rootViewTag = page.acquirePageInfo().getInt("rootViewTag")
        val root = page.findViewById<ViewGroup>(rootViewTag)
        fun report(fatal: Boolean) = reactContext.getNativeModule(DRNExceptionsManagerModule::class.java)!!.reportException(Arguments.createMap().apply {
            putBoolean("isFatal", fatal)
            putMap("extraData", Arguments.createMap().apply { putString("rootViewTag", rootViewTag.toString()) })
        })
        report(false)
        assertEquals(0, root.childCount)
        report(true)
        assertEquals(1, root.childCount)
        root.getChildAt(0).performClick()
        assertEquals(0, root.childCount)
        waitUntil { page.getCurrentContext() !== reactContext && (page.getCurrentContext() as ReactContext?)?.catalystInstance?.sourceURL != null }
    }
}
