package com.draberio.bundle.manager.model

/** One published bundle version: its file's URL and MD5. */
class SingleBundle(val name: String, val version: String, val url: String, val md5: String)

/** The latest versions of the bundles asked for. */
class BatchBundle(val bundles: List<SingleBundle>?)

/** Query for one bundle; an empty version asks for the latest. */
class SingleBundleRequest(
    val bundleName: String,
    val version: String,
    val appVersion: String,
    val accessKeyId: Int,
    val cityId: Int,
    val token: String,
    val interfaceVersion: String,
    val rnVersion: String,
    val extraParams: Map<String, Any?>
)

/** Query for the latest versions of several bundles. */
class BundleRequest(
    val bundleNames: List<String>,
    val appVersion: String,
    val accessKeyId: Int,
    val cityId: Int,
    val token: String,
    val interfaceVersion: String,
    val rnVersion: String,
    val extraParams: Map<String, Any?>
)
