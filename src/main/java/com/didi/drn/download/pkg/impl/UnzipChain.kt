package com.didi.drn.download.pkg.impl

import com.didi.drn.download.pkg.BundleDownloadState
import com.didi.drn.download.pkg.base.AbsDownloadChain
import com.didi.drn.download.pkg.model.BundleDownloadResult
import com.didi.drn.download.pkg.model.ChainRequest
import com.didi.sdk.business.api.BusinessLogger
import com.didi.drn.download.pkg.utils.unzipAesZip

/**
 * Extracts a downloaded encrypted zip into a per-bundle, per-version folder, then either passes
 * the same request down the chain or, as the last link, reports success.
 */
internal class UnzipChain: AbsDownloadChain() {
    override suspend fun handle(chainRequest: ChainRequest): BundleDownloadResult {
        val bundleName = chainRequest.bundle.bundleName
        // Each version gets its own folder, e.g. unzipDir "/a", bundle "home", version "2" gives
        // "/a/home/2/", with a trailing slash.
        val unzipPath = "${chainRequest.unzipDir}/${bundleName}/${chainRequest.bundle.version}/"
        val aesZipFilePath = "${chainRequest.zipDir}/${chainRequest.zipFileName}"
        BusinessLogger.getInstance().debug("aesZipFilePath = $aesZipFilePath")

        // 解 zip 压缩包
        val isUnzipSuccess = unzipAesZip(aesZipFilePath, unzipPath)
        // 解 zip 压缩包 -- end

        BusinessLogger.getInstance().debug("isUnzipSuccess = $isUnzipSuccess, bundleName = $bundleName")
        // On failure the chain stops here and later links never run; the result carries
        // UnzipFailed and the bundle url.
        if (!isUnzipSuccess) {
            BusinessLogger.getInstance().error("UnzipChain", "解压失败，bundleName = $bundleName, url = ${chainRequest.bundle.url}")
            return getChainResult {
                state = BundleDownloadState.UnzipFailed.code
                message = "zip解压失败, bundleName = $bundleName, url = ${chainRequest.bundle.url}"
            }
        }

        // Hand the request on to the next chain; the last chain reports success itself
        val next = nextChain
        // The next link's result is returned unchanged, so success is reported only by the final
        // link.
        return if (next != null) {
            next.handle(chainRequest)
        } else getChainResult {
            state = BundleDownloadState.Success.code
            message = "bundle下载并解压成功, bundleName = $bundleName, url = ${chainRequest.bundle.url}"
        }
    }
}
