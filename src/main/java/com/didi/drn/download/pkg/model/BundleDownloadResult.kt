package com.didi.drn.download.pkg.model

class BundleDownloadResult {
    /**
     * Stays -1 until a step sets a BundleDownloadState code; 0 means success.
     */
    var state: Int = -1
    var message: String = ""

    override fun toString(): String = "BundleDownloadResult(state=$state, message=$message)"
}
