package com.draberio.bundle.manager.util

import com.draberio.bundle.manager.model.DRNBundleResult

object CallbackUtils {

    /** Builds a result, lets [block] fill it in and hands it to [callback]. */
    fun buildResult(callback: (DRNBundleResult) -> Unit, block: DRNBundleResult.() -> Unit) {
        // The callback runs on the caller's thread, which is IO in BundleManager.
        callback(DRNBundleResult().apply(block))
    }
}
