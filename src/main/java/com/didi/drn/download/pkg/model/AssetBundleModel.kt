package com.didi.drn.download.pkg.model

/**
 * A bundle shipped in the app's assets as DRNBundles/<name>@<version>.zip.
 */
class AssetBundleModel {
    var name: String = ""
    var version: String = ""
    var fileName: String = ""
}
