/*
 * Checks the downloaded file's MD5 against the bundle's expected hash and logs the outcome with
 * the bundle URL. On a match it passes the same request to the next step. On a mismatch it stops
 * the chain and returns state MD5CheckFailed with a message naming the URL.
 */
package com.didi.drn.download.pkg.impl

import com.didi.drn.download.pkg.BundleDownloadState
import com.didi.drn.download.pkg.base.AbsDownloadChain
import com.didi.drn.download.pkg.model.BundleDownloadResult
import com.didi.drn.download.pkg.model.ChainRequest
import com.didi.sdk.business.api.BusinessLogger
import com.didi.drn.download.pkg.utils.Md5Checker

class CheckMD5Chain : AbsDownloadChain() {

    override suspend fun handle(chainRequest: ChainRequest): BundleDownloadResult {
        val filePath = chainRequest.filePath
        val fileName = chainRequest.fileName
        val md5 = chainRequest.bundle.md5
        // The file is found through filePath and fileName, and the expected hash comes from the
        // bundle data.
        val isCheckSuccess = Md5Checker.checkMd5(filePath, fileName, md5)
        BusinessLogger.getInstance().log("isCheckMD5Success = $isCheckSuccess, url = ${chainRequest.bundle.url}")
        if (isCheckSuccess) {
            return nextChain?.handle(chainRequest) ?: getChainResult {
                state = BundleDownloadState.MD5CheckFailed.code
                message = "MD5验证失败, url = ${chainRequest.bundle.url}"
            }
        } else {
            // Later steps are never called for a file that failed the check.
            return getChainResult {
                state = BundleDownloadState.MD5CheckFailed.code
                message = "MD5验证失败, url = ${chainRequest.bundle.url}"
            }
        }
    }
}
