/*
 * Records one bundle-download tracking event with its success flag and duration.
 */
package com.didi.drn.download.pkg.utils

import android.os.SystemClock

internal fun trackBundleManagerDownload(success: Boolean, startTime: Long) {
    TrackProvider.create().track(
        TrackProvider.build(
            "drn_bundle_download",
            "bundle管理下载性能",
            success,
            "end",
            SystemClock.uptimeMillis() - startTime
        )
    )
}
