package com.didi.speech.res.track

/**
 * Event names here must match the tracker's registered keys.
 */
object SpeechTrackEvents {

    /**
     * 资源下载信息统计
     * 属性：
     *  1. res_type 资源类型
     *  2. res_version 资源版本
     *  3. download_status 资源下载状态
     */
    const val TECH_SPEECH_RES_DOWNLOAD_STATUS = "tech_speech_res_download_status"


}
