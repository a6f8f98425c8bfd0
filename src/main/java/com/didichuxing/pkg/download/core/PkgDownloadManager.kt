package com.didichuxing.pkg.download.core

import com.didichuxing.foundation.spi.ServiceLoader
import com.didichuxing.pkg.download.config.PkgDownloadProvider

/**
 * The offline-package downloader's entry: its settings come from the host's PkgDownloadProvider,
 * found through the service loader.
 */
object PkgDownloadManager {
    /**
     * Looked up on first use; if no provider is found, the lookup is tried again on the next
     * access.
     */
    val provider: PkgDownloadProvider by lazy {
        ServiceLoader.load(PkgDownloadProvider::class.java).get()
            ?: throw IllegalStateException("no PkgDownloadProvider registered")
    }
}
