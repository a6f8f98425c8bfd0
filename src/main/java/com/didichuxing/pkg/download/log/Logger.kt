package com.didichuxing.pkg.download.log

/**
 * The host app's log for the offline-package downloader.
 */
interface Logger {
    /**
     * One message per call; the host decides where it goes.
     */
    fun log(msg: String)
}
