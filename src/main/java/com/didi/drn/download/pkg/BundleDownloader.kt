package com.didi.drn.download.pkg

import android.content.Context
import android.os.SystemClock
import com.didi.drn.download.pkg.base.DownloadChainBuilder
import com.didi.drn.download.pkg.impl.CheckMD5Chain
import com.didi.drn.download.pkg.impl.DecryptChain
import com.didi.drn.download.pkg.impl.UnzipChain
import com.didi.drn.download.pkg.model.BundleDownloadResult
import com.didi.drn.download.pkg.model.ChainRequest
import com.didi.drn.download.pkg.model.DownloadBundle
import com.didi.drn.download.pkg.utils.getFileNameFromUrl
import com.didi.drn.download.pkg.utils.trackBundleManagerDownload
import java.io.File
import java.io.IOException
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Fetches a bundle's file and runs it through the chain: MD5 check, AES decryption, unzip.
 */
object BundleDownloader {

    suspend fun download(context: Context, bundle: DownloadBundle): BundleDownloadResult = withContext(Dispatchers.IO) {
        // Uses the uptime clock for the tracked cost, so wall-clock changes do not skew it.
        val startTime = SystemClock.uptimeMillis()
        val dir = File(context.cacheDir, "drn_download").apply { mkdirs() }
        // Named after the URL's file name, in a cache folder that all downloads share.
        val file = File(dir, bundle.url.getFileNameFromUrl())
        val result = try {
            URL(bundle.url).openStream().use { input -> file.outputStream().use { input.copyTo(it) } }
            // Order matters: the MD5 is checked on the file as published, then the file is
            // decrypted, then the plain zip is unpacked.
            val chain = DownloadChainBuilder()
                .addChain(CheckMD5Chain())
                .addChain(DecryptChain())
                .addChain(UnzipChain())
                .build()
            chain.handle(ChainRequest(dir.absolutePath, file.name, BundlePathProvider.getBundlePath(context)!!, bundle))
        } catch (e: IOException) {
            BundleDownloadResult().apply {
                state = BundleDownloadState.DownloadFailed.code
                message = "下载失败, url = ${bundle.url}, $e"
            }
        }
        // The downloaded file is removed both after the chain runs and after an I/O failure.
        file.delete()
        // Tracks success and elapsed time whatever the outcome.
        trackBundleManagerDownload(result.state == BundleDownloadState.Success.code, startTime)
        result
    }
}
