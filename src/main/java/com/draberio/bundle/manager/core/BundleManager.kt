package com.draberio.bundle.manager.core

import com.didi.drn.download.pkg.BundleDownloadState
import com.didi.drn.download.pkg.BundleDownloader
import com.didi.drn.download.pkg.model.DownloadBundle
import com.didi.drn.download.pkg.utils.exceptionHandler
import com.didi.sdk.business.api.BusinessLogger
import com.draberio.bundle.manager.DRNBundleManager
import com.draberio.bundle.manager.model.DRNBundleResult
import com.draberio.bundle.manager.repo.BundleRepository
import com.draberio.bundle.manager.util.CallbackUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Finds a bundle version (the latest from the config server when [version] is empty), downloads and
 * unpacks it unless it is already on disk, and answers with its folder. In the load flow ([isLoad])
 * a config server that cannot be reached falls back to the newest local version.
 */
object BundleManager {

    fun getBundle(bundleName: String, version: String, isLoad: Boolean, callback: (DRNBundleResult) -> Unit) {
        // Runs on IO. Uncaught errors go to exceptionHandler, and the job is handed to BundleSync
        // below.
        val job = GlobalScope.launch(Dispatchers.IO + exceptionHandler) {
            val response = BundleRepository().getSingleBundle(bundleName, version)
            val bundle = response?.data
            if (response == null || response.code != 0 || bundle == null) {
                // Local fallback only in the load flow, and only when the server was unreachable
                // (null). An error code or missing data answers NotFound.
                val local = if (isLoad && response == null) BundleEvents.latest(bundleName) else null
                CallbackUtils.buildResult(callback) {
                    this.bundleName = bundleName
                    if (local != null) {
                        code = GetBundleStatus.Success.code()
                        this.version = local.version
                        bundlePath = local.path
                        message = "配置服务不可用, 使用本地bundle"
                    } else {
                        code = GetBundleStatus.NotFound.code()
                        message = response?.message ?: "配置服务不可用"
                    }
                }
                return@launch
            }
            // The download is skipped when this exact name and version is already unpacked.
            if (!BundleEvents.isUnzipped(bundle.name, bundle.version)) {
                val result = BundleDownloader.download(DRNBundleManager.context, DownloadBundle(bundle.name, bundle.version, bundle.url, bundle.md5))
                BusinessLogger.getInstance().log(TAG, "download $bundleName@${bundle.version}: $result")
                if (result.state != BundleDownloadState.Success.code) {
                    CallbackUtils.buildResult(callback) {
                        code = GetBundleStatus.DownloadFailed.code()
                        message = result.message
                        this.bundleName = bundle.name
                        this.version = bundle.version
                    }
                    return@launch
                }
                // Rescan so the folder just unpacked is found when the path is looked up below.
                BundleEvents.notifyChanged()
            }
            CallbackUtils.buildResult(callback) {
                code = GetBundleStatus.Success.code()
                message = "ok"
                this.bundleName = bundle.name
                this.version = bundle.version
                // Relies on the rescan having listed this name and version; first throws
                // otherwise.
                bundlePath = BundleEvents.getLocalBundles().first { it.name == bundle.name && it.version == bundle.version }.path
            }
        }
        // Added after launch. BundleSync drops the job once it completes.
        BundleSync.add(job)
    }
}
