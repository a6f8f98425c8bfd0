package com.draberio.bundle.manager.model

/**
 * Answer of a bundle request: [code] 0 with the unpacked bundle's folder, or an error code and message.
 */
class DRNBundleResult {
    /**
     * -1 until filled in with a GetBundleStatus code.
     */
    var code: Int = -1
    var message: String = ""
    var bundleName: String = ""
    var version: String = ""
    /**
     * Set by BundleManager only on success; null otherwise.
     */
    var bundlePath: String? = null

    override fun toString(): String = "DRNBundleResult(code=$code, message=$message, bundleName=$bundleName, version=$version, bundlePath=$bundlePath)"
}
