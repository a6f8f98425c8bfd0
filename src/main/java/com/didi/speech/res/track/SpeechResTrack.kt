/*
 * Sends one download-status event through OmegaSDK with the resource type, version and status
 * under fixed keys. It sends only when SpeechResConfig.enableTrack() is true, and that flag is
 * read again on each call.
 */
package com.didi.speech.res.track

import com.didi.speech.res.config.SpeechResConfig
import com.didichuxing.omega.sdk.init.OmegaSDK

object SpeechResTrack {

    /**
     * 资源下载状态
     * @param resType 资源类型
     * @param version 资源版本
     * @param downloadStatus 下载状态
     */
    fun trackDownloadStatus(resType: String, version: Int, downloadStatus: Int) {
        if (SpeechResConfig.enableTrack()) {
            OmegaSDK.trackEvent(SpeechTrackEvents.TECH_SPEECH_RES_DOWNLOAD_STATUS, HashMap<String, Any>().apply {
                put("res_type", resType)
                put("res_version", version)
                put("download_status", downloadStatus)
            })
        }
    }
}
