package com.draberio.bundle.manager.core

/** Codes of a [com.draberio.bundle.manager.model.DRNBundleResult]. */
enum class GetBundleStatus(private val value: Int) {
    /**
     * 0, as in a DRNResponse, means success.
     */
    Success(0),
    MissParams(1001),
    NotFound(1002),
    DownloadFailed(1003);

    fun code(): Int = value
}
