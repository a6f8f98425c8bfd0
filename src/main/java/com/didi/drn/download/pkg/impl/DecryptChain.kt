/*
 * Decrypts the downloaded bundle into a sibling file prefixed "aes_" and hands the request, now
 * naming that file, to the next chain link. The decrypted copy is deleted once that link returns,
 * and a failed decryption yields a DecryptFailed result.
 */
package com.didi.drn.download.pkg.impl

import com.didi.drn.download.pkg.BundleDownloadState
import com.didi.drn.download.pkg.base.AbsDownloadChain
import com.didi.drn.download.pkg.model.BundleDownloadResult
import com.didi.drn.download.pkg.model.ChainRequest
import com.didi.drn.download.pkg.utils.CryptoUtils
import com.didi.sdk.business.api.BusinessLogger
import com.didi.drn.download.pkg.utils.FileUtils
import java.io.File

class DecryptChain : AbsDownloadChain() {
    override suspend fun handle(chainRequest: ChainRequest): BundleDownloadResult {
        val inputFile = File(chainRequest.dir + "/" + chainRequest.fileName)
        val aesFileName = "aes_" + chainRequest.fileName
        // For example, dir "/d" and fileName "b.zip" give "/d/aes_b.zip".
        val outputFilePath = chainRequest.dir + "/" + aesFileName
        val outputFile = File(outputFilePath)
        val decrypt = CryptoUtils.decrypt(inputFile, outputFile)
        BusinessLogger.getInstance().log("aes解密 $decrypt, url = ${chainRequest.bundle.url}")
        if (decrypt) {
            // Later links then read the decrypted file, not the encrypted original.
            chainRequest.fileName = aesFileName
            // Without a next chain, fall through to the failure result
            nextChain?.let {
                val result = it.handle(chainRequest)
                // Runs only after downstream handling finishes, so later links must be done with
                // the decrypted file by then.
                FileUtils.delete(outputFilePath)
                return result
            }
        }
        return getChainResult {
            state = BundleDownloadState.DecryptFailed.code
            message = "解密失败， downloadURL=${chainRequest.bundle.url}"
        }
    }
}
