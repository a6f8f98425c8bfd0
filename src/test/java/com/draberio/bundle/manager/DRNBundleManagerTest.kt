package com.draberio.bundle.manager

import org.robolectric.RuntimeEnvironment
import com.didi.drn.download.pkg.utils.CryptoUtils
import com.didichuxing.backend.BundleConfigServer
import com.draberio.bundle.manager.core.DRNUpdater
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
import kotlinx.coroutines.runBlocking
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
 * config server stand-in are fetched through the MD5 / AES / unzip chain.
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
        val deadline = System.currentTimeMillis() + 10_000
        while (!File(bundles, "drn-base/1.0.0/index.android.bundle").isFile && System.currentTimeMillis() < deadline) Thread.sleep(20)
    }

    private fun publish(name: String, version: String, js: String, md5: String? = null, entry: String = "index.android.bundle") {
        val zip = ByteArrayOutputStream()
        ZipOutputStream(zip).use { it.putNextEntry(ZipEntry(entry)); it.write(js.toByteArray()) }
        val cipher = Cipher.getInstance(CryptoUtils.TRANSFORMATION)
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(CryptoUtils.AES_KEY.toByteArray(), "AES"), IvParameterSpec(CryptoUtils.AES_IV.toByteArray()))
        val file = cipher.doFinal(zip.toByteArray())
        val hex = MessageDigest.getInstance("MD5").digest(file).joinToString("") { "%02x".format(it) }
        server.publish(name, version, file, md5 ?: hex)
    }

    private fun get(name: String?): DRNBundleResult {
        val latch = CountDownLatch(1)
        var result: DRNBundleResult? = null
        val callback = { r: DRNBundleResult -> result = r; latch.countDown() }
        if (name == null) DRNBundleManager.getBaseBundle(callback) else DRNBundleManager.getBundle(name, callback)
        assertTrue(latch.await(10, TimeUnit.SECONDS))
        return result!!
    }

    private fun downloads() = ShadowLog.getLogsForTag("Omega").filter { " drn_bundle_download " in it.msg }

    @Test
    fun presetBaseBundleIsUnpackedAndServedWithoutDownload() {
        assertTrue(File(bundles, "drn-base/1.0.0/index.android.bundle").readText().contains("drn-base"))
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
        assertTrue(downloads().single().msg.contains("success=true"))

        publish("home", "1.3.0", "home-1.3")
        runBlocking { DRNUpdater.checkUpdateSingleBundle("home") }
        val deadline = System.currentTimeMillis() + 10_000
        while (!File(bundles, "home/1.3.0/index.android.bundle").isFile && System.currentTimeMillis() < deadline) Thread.sleep(20)
        assertEquals("home-1.3", File(bundles, "home/1.3.0/index.android.bundle").readText())
    }

    @Test
    fun rejectsWrongMd5EscapingEntryUnknownBundleAndEmptyName() {
        publish("orders", "1.0.0", "orders", md5 = "0123456789abcdef0123456789abcdef")
        val bad = get("orders")
        assertEquals(GetBundleStatus.DownloadFailed.code(), bad.code)
        assertTrue(bad.message, bad.message.contains("MD5"))
        assertFalse(File(bundles, "orders/1.0.0").exists())
        assertTrue(downloads().single().msg.contains("success=false"))

        publish("evil", "1.0.0", "x", entry = "../../escape.js")
        assertEquals(GetBundleStatus.DownloadFailed.code(), get("evil").code)
        assertFalse(File(bundles, "escape.js").exists())

        assertEquals(GetBundleStatus.NotFound.code(), get("nobody").code)
        assertEquals(GetBundleStatus.MissParams.code(), get("").code)
    }
}
