package com.didi.drn.download.pkg.model

/**
 * A bundle version to fetch: where its file is and the MD5 its file must have.
 */
class DownloadBundle(
    val bundleName: String,
    val version: String,
    val url: String,
    val md5: String
)
