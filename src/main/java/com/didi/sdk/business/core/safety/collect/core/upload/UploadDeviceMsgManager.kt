/*
 * Serializes a ReportMsg to JSON with Gson, Base64-encodes that JSON without line breaks, wraps
 * the result under a single "param" key in a second JSON object, and posts it asynchronously
 * through the Retrofit service. The outcome is only logged under the "SafetyCollect" tag, prefixed
 * with the caller's tag. Nothing is returned to the caller and no retry is made.
 */
package com.didi.sdk.business.core.safety.collect.core.upload

import android.util.Base64
import com.didi.sdk.business.api.BusinessLogger
import com.didi.sdk.business.core.safety.collect.model.ReportMsg
import com.didi.sdk.business.core.safety.net.ApiResult
import com.didi.sdk.business.core.safety.net.AppService
import com.didi.sdk.business.core.safety.net.RetrofitWrapperNode
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import okhttp3.MediaType
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal object UploadDeviceMsgManager {
    /**
     * Built once when the object is first accessed and shared by every upload call.
     */
    private val mApiService = RetrofitWrapperNode.getInstance().createRabit(AppService::class.java)

    fun upload(tag: String, reportMsg: ReportMsg) {
        val paramJsonStr = Gson().toJson(reportMsg)
        val base64ParamStr = Base64.encodeToString(paramJsonStr.toByteArray(), Base64.NO_WRAP)
        val map = mapOf("param" to (base64ParamStr ?: ""))
        val jsonStr = Gson().toJson(map, object : TypeToken<Map<String, String>>() {}.type)
        val body = RequestBody.create(MediaType.parse("application/json"), jsonStr)
        mApiService.uploadDeviceReportMsg(body).enqueue(object : Callback<ApiResult<Void>> {
            override fun onResponse(call: Call<ApiResult<Void>>, response: Response<ApiResult<Void>>) {
                // A null body, such as from a non-2xx reply, fails this check and is logged with
                // null errno and errmsg.
                if (response?.body()?.errno == 0) {
                    BusinessLogger.getInstance().info("SafetyCollect", "$tag, upload success")
                } else {
                    val errno = response?.body()?.errno
                    val errmsg = response?.body()?.errmsg
                    BusinessLogger.getInstance().info("SafetyCollect", "$tag, upload fail, errno=$errno, errmsg=$errmsg")
                }
            }

            override fun onFailure(call: Call<ApiResult<Void>>, t: Throwable) {
                BusinessLogger.getInstance().info("SafetyCollect", "$tag, upload fail, ${t.message}")
            }

        })
    }

}
