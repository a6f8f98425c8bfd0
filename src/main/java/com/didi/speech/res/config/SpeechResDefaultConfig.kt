/*
 * Mutable fallback resList JSON; it is empty by default, which yields an empty download list.
 */
package com.didi.speech.res.config

object SpeechResDefaultConfig {
    private const val DEFAULT_RES_LIST = ""

    /**
     * 默认的下载列表配置
     */
    var defaultResListConfig = DEFAULT_RES_LIST

}
