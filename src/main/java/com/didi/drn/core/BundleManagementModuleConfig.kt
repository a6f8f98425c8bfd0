package com.didi.drn.core

/** The host's settings for the bundle manager. */
class BundleManagementModuleConfig(
    val appVersion: String,
    val accessKeyId: Int,
    val cityId: Int,
    val token: String,
    val extraParams: MutableMap<String, Any?> = mutableMapOf()
)
