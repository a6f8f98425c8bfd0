package com.draberio.bundle.manager.core

import com.didi.drn.download.pkg.BundlePathProvider
import com.didi.sdk.business.api.BusinessLogger
import com.draberio.bundle.manager.DRNBundleManager
import java.io.File

/**
 * The bundles unpacked on this device (<bundles>/<name>/<version>/), read from disk at init and after each change.
 */
object BundleEvents {

    class LocalBundle(val name: String, val version: String, val path: String)

    /**
     * Replaced whole on each scan and never changed in place, so a reader always gets one complete
     * list.
     */
    @Volatile
    private var localBundles: List<LocalBundle> = emptyList()

    fun init() {
        localBundles = scan()
    }

    fun getLocalBundles(): List<LocalBundle> = localBundles

    fun isUnzipped(name: String, version: String): Boolean {
        return localBundles.any { it.name == name && it.version == version }
    }

    /** The newest version of [name] on disk, or null. */
    fun latest(name: String): LocalBundle? {
        // Versions are compared numerically: of 1.9 and 1.10, 1.10 is returned. Null when no
        // folder of that name is on disk.
        return localBundles.filter { it.name == name }.maxWithOrNull { a, b -> compareVersions(a.version, b.version) }
    }

    @Synchronized
    fun notifyChanged() {
        // Rescanned after a download so isUnzipped and latest see the new folder.
        localBundles = scan()
        BusinessLogger.getInstance().log(TAG, "local bundles: " + localBundles.joinToString { it.name + "@" + it.version })
    }

    private fun scan(): List<LocalBundle> {
        val root = File(BundlePathProvider.getBundlePath(DRNBundleManager.context) ?: return emptyList())
        // A missing bundle root gives an empty list. Only version folders with at least one entry
        // count, so an empty or unreadable folder is not taken as unpacked.
        return root.listFiles().orEmpty().filter { it.isDirectory }.flatMap { name ->
            name.listFiles().orEmpty().filter { !it.list().isNullOrEmpty() }.map { LocalBundle(name.name, it.name, it.absolutePath) }
        }
    }

    /** Compares dotted versions number by number ("1.10" is newer than "1.9"). */
    private fun compareVersions(a: String, b: String): Int {
        val x = a.split('.')
        val y = b.split('.')
        for (i in 0 until maxOf(x.size, y.size)) {
            // Missing or non-numeric parts count as 0, so "1.2" equals "1.2.0" and "1.a" equals
            // "1.0".
            val c = (x.getOrNull(i)?.toIntOrNull() ?: 0).compareTo(y.getOrNull(i)?.toIntOrNull() ?: 0)
            if (c != 0) return c
        }
        return 0
    }
}
