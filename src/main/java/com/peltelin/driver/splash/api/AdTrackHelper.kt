/*
 * Fires ad tracking URLs. doSendReq walks the list, skips empty entries and hands each URL to its
 * own background task, which posts it without common params or signing. Only URLs whose host
 * equals RESOURCE_HOST get an extra st param holding the current time.
 */
package com.peltelin.driver.splash.api

import android.net.Uri
import android.text.TextUtils
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestManager
import com.didi.sdk.foundation.net.core.NetRequestType
import com.didi.sdk.tools.utils.AsyncTaskRunner
import com.didi.sdk.tools.utils.StringUtils
import com.didi.sdk.tools.utils.TimeUtil
import java.util.ArrayList

object AdTrackHelper {

    private const val RESOURCE_HOST: String = "track-host.example"

    fun doSendReq(tracks: ArrayList<String>?) {
        if (tracks != null && tracks.size > 0) {
            for (s in tracks) {
                if (StringUtils.isEmpty(s)) {
                    continue
                }
                doSendAdReq(s)
            }
        }
    }

    private fun doSendAdReq(reqUrl: String) {
        // Each URL runs as a separate task, so the sends have no set order; no callback is passed,
        // so responses are not observed here.
        AsyncTaskRunner.execute {
            val requestBuilder = NetRequest.Builder()
            if (isAddTimePram(reqUrl)) {
                requestBuilder.addParam("st",TimeUtil.currentTimeMillis())
                //特殊处理：只有广告追踪域名的url需要补充st字段
            }
            val req = requestBuilder.url(reqUrl).method(NetRequestType.POST).needCommonParams(false).needSign(false).build()
            NetRequestManager.getInstance().send(req, null)
        }
    }

    private fun isAddTimePram(originUrl: String): Boolean {
        val uri = Uri.parse(originUrl)
        if (uri != null) {
            val host = uri!!.host
            // The host must match exactly: track-host.example gets st, while
            // sub.track-host.example or a URL with no host does not.
            if (!TextUtils.isEmpty(host) && RESOURCE_HOST == host) {
                return true
            }
        }
        return false
    }

}
