package com.didi.drn.download.pkg

import android.content.Context
import com.didi.drn.download.pkg.impl.UnzipChain
import com.didi.drn.download.pkg.model.AssetBundleModel
import com.didi.drn.download.pkg.model.BundleDownloadResult
import com.didi.drn.download.pkg.model.ChainRequest
import com.didi.drn.download.pkg.model.DownloadBundle
import java.io.File
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async

/**
 * Unpacks a bundle shipped in assets/DRNBundles/ (a plain zip) to the bundles folder.
 */
object AssetBundleDownloader {

    /**
     * Runs on the IO dispatcher in GlobalScope, so cancelling a caller's scope does not cancel it.
     */
    fun unzipAsync(context: Context, model: AssetBundleModel): Deferred<BundleDownloadResult> = GlobalScope.async(Dispatchers.IO) {
        val dir = File(context.cacheDir, "drn_assets").apply { mkdirs() }
        val file = File(dir, model.fileName)
        // The asset is copied out first because the unzip step reads a file in dir.
        context.assets.open("DRNBundles/" + model.fileName).use { input -> file.outputStream().use { input.copyTo(it) } }
        // The MD5 is empty because only the unzip step runs here, so nothing checks it.
        val bundle = DownloadBundle(model.name, model.version, "asset:///DRNBundles/" + model.fileName, "")
        val result = UnzipChain().handle(ChainRequest(dir.absolutePath, model.fileName, BundlePathProvider.getBundlePath(context)!!, bundle))
        // The copy is deleted once the unzip returns, whatever its result.
        file.delete()
        result
    }
}
