package com.didi.drn.download.pkg

/**
 * Outcome of a bundle download or unpack; [code] is what a [com.didi.drn.download.pkg.model.BundleDownloadResult] carries.
 */
enum class BundleDownloadState(val code: Int) {
    Success(0),
    MD5CheckFailed(1),
    DecryptFailed(2),
    UnzipFailed(3),
    DownloadFailed(4)
}
