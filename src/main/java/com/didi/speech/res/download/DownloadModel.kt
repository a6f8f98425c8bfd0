package com.didi.speech.res.download

/**
 * One speech resource to download, as the remote config lists it: its type, version, URL and
 * MD5 of the file.
 */
data class DownloadModel(
    val resType: String? = null,
    val version: Int = 0,
    val url: String? = null,
    val md5: String? = null
)
