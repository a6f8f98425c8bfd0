/*
 * Reads one Apollo toggle for three settings: an overall switch, a tracking flag and a JSON list
 * of resources to download. getDownloadResList falls back to
 * SpeechResDefaultConfig.defaultResListConfig when the param is absent. convertJSON turns empty or
 * unparsable JSON into an empty list, so callers never receive null.
 */
package com.didi.speech.res.config

import android.text.TextUtils
import android.util.Log
import com.didi.sdk.business.api.BusinessLogger
import com.didi.speech.res.download.DownloadModel
import com.didichuxing.apollo.sdk.Apollo
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

object SpeechResConfig {
    private const val SPEECH_RES_CONFIG = "Android_detect_res_download"
    private const val KEY_ENABLE_TRACK = "resEnableTrack"
    private const val KEY_RES_LIST = "resList"

    /**
     * 总的开关
     */
    fun allow(): Boolean {
        return Apollo.getToggle(SPEECH_RES_CONFIG).allow()
    }

    /**
     * 判断是否支持资源埋点
     * @return true，代表支持，false，代表不支持
     */
    fun enableTrack(): Boolean {
        // A missing param defaults to 1, so tracking stays on unless the experiment sets another
        // value, e.g. 0.
        val status = Apollo.getToggle(SPEECH_RES_CONFIG).experiment.getParam(KEY_ENABLE_TRACK, 1)
        return status == 1
    }


    /**
     * 获取资源下载列表
     */
    fun getDownloadResList(): List<DownloadModel> {
        val json = Apollo.getToggle(SPEECH_RES_CONFIG).experiment.getParam(
            KEY_RES_LIST,
            SpeechResDefaultConfig.defaultResListConfig
        )
        // The anonymous TypeToken subclass keeps the generic List type that erasure would
        // otherwise hide from Gson.
        val type = object : TypeToken<List<DownloadModel>>() {}.type
        val list = convertJSON<DownloadModel>(json, type)
        BusinessLogger.getInstance().info("download res list:$list")
        return list
    }

    private fun <T> convertJSON(json: String, type: Type): List<T> {
        if (TextUtils.isEmpty(json)) {
            return ArrayList()
        }
        var list: List<T>? = null
        try {
            list = Gson().fromJson(json, type)
        } catch (throwable: Throwable) {
            // Parse errors are logged and swallowed; the method then returns an empty list.
            BusinessLogger.getInstance().warn("config json error:" + Log.getStackTraceString(throwable))
        }
        return list ?: ArrayList()
    }
}
