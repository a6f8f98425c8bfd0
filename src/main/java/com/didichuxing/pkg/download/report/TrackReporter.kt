/*
 * Builds trackers and extra-field maps for offline package events. track makes a PTracker whose
 * TrackInfo always has type Offline and a fixed SDK version, copying in only non-empty module
 * fields; the engine start and end helpers report through such a tracker with an o_xenv entry.
 */
package com.didichuxing.pkg.download.report

import android.text.TextUtils
import com.didi.crossplatform.track.PTracker
import com.didi.crossplatform.track.model.EngineItem
import com.didi.crossplatform.track.model.TrackInfo
import com.didichuxing.pkg.download.core.PkgDownloadManager

object TrackReporter {

    internal fun track(
        moduleName: String? = null,
        moduleVersion: String? = null,
        resource: String? = null
    ): PTracker {
        val trackInfo = TrackInfo()
        trackInfo.type = "Offline"
        trackInfo.sdkVersion = "1.9.4"

        // Null or empty arguments are skipped, so the field keeps its default.
        if (!TextUtils.isEmpty(moduleName)) {
            trackInfo.moduleName = moduleName
        }
        if (!TextUtils.isEmpty(moduleVersion)) {
            trackInfo.moduleVersion = moduleVersion
        }
        if (!TextUtils.isEmpty(resource)) {
            trackInfo.resource = resource
        }


        return PTracker(trackInfo)
    }

    internal fun getExtraMap(pkgType: String?): HashMap<String, Any> {
        val map = HashMap<String, Any>()
        if (!TextUtils.isEmpty(pkgType)) {
            // The !! cannot throw here, because isEmpty returning false rules out null.
            map["o_pkgtype"] = pkgType!!
        }

        // A null xenv is stored as an empty string, because the map holds only non-null values.
        map["o_xenv"] = PkgDownloadManager.provider.getXenv() ?: ""
        return map
    }

    internal fun trackNoPkgCommonEngineStart(
        track: PTracker,
        indicator: EngineItem.CommonIndicator
    ) {
        val map = HashMap<String, Any>()
        map["o_xenv"] = PkgDownloadManager.provider.getXenv() ?: ""
        track.trackEngineStart(
            indicator, map
        )
    }

    internal fun trackNoPkgCommonEngineEnd(
        track: PTracker,
        indicator: EngineItem.CommonIndicator,
        success: Boolean,
        errorMsg: String = "",
        errorCode: Int = 0
    ) {
        val map = HashMap<String, Any>()
        map["o_xenv"] = PkgDownloadManager.provider.getXenv() ?: ""

        // On success a caller can omit the error, which is then sent as an empty message and code
        // 0.
        track.trackEngineEnd(
            indicator,
            success,
            errorMsg,
            errorCode,
            map
        )
    }
}
