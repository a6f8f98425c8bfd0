package com.didi.drn.core

/** The host's settings for the bundle manager, read on each use. */
interface BundleManagementModuleConfig {
    val appVersion: String
    val accessKeyId: Int
    val cityId: Int
    val token: String
    /**
     * Mutable map of extra host settings; values may be null.
     */
    val extraParams: MutableMap<String, Any?>
}
