package com.draberio.bundle.manager.core

import com.draberio.bundle.manager.repo.BundleRepository

/**
 * Unpacks the bundles shipped in assets, then fetches the newer versions the config server lists for the local bundles.
 */
class BundleInitializer {

    suspend fun init() {
        AssetBundleProcessor().handle()
        val names = BundleEvents.getLocalBundles().map { it.name }.distinct()
        // With no local bundles there is nothing to ask the server about.
        if (names.isEmpty()) {
            return
        }
        val response = BundleRepository().getBundles(names)
        // A failed or unreachable query skips updating. Only versions not yet on disk are fetched.
        if (response != null && response.code == 0) {
            response.data?.bundles.orEmpty()
                .filter { !BundleEvents.isUnzipped(it.name, it.version) }
                .forEach { BundleManager.getBundle(it.name, it.version, false) {} }
        }
    }
}
