/*
 * Sends tracking URLs as fire-and-forget POST requests, one for each non-empty entry of the list
 * passed to doSendReq. Each request is built inside an async task. When the URL's host equals
 * RESOURCE_HOST, an st parameter holding the current time in milliseconds is added before the
 * request is built. A null or empty list sends nothing.
 */
package com.didi.sdk.business.core.home.util

import android.net.Uri
import android.text.TextUtils

import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestManager
import com.didi.sdk.foundation.net.core.NetRequestType
import com.didi.sdk.tools.utils.AsyncTaskRunner
import com.didi.sdk.tools.utils.TimeUtil
import com.didi.sdk.tools.utils.StringUtils

import java.util.ArrayList

object HomeAdTrackHelper {
    @JvmStatic
    fun doSendReq(tracks: ArrayList<String>?) {
        if (tracks != null && tracks.size > 0) {
            for (bannerOmegaItem in tracks) {
                // Blank entries are skipped one by one, so the remaining URLs are still sent.
                if (StringUtils.isEmpty(bannerOmegaItem)) {
                    continue
                }
                doSendAdReq(bannerOmegaItem)
            }
        }
    }

    private const val RESOURCE_HOST = "adtrack.example"

    private fun doSendAdReq(url: String) {
        // Each request runs off the calling thread with no callback, no signing and no
        // retry.
        AsyncTaskRunner.execute {
            val builder = NetRequest.Builder()
            if (isAddTimePram(url)) {
                builder.addParam("st", TimeUtil.currentTimeMillis())
            }
            val req: NetRequest = builder.url(url).method(NetRequestType.POST).needSign(false)
                .needRetry(false).build()
            NetRequestManager.getInstance().send(req, null)
        }
    }

    /**
     * Returns false for any other host, including URLs with no host, such as relative paths.
     */
    private fun isAddTimePram(url: String): Boolean {
        val uri: Uri? = Uri.parse(url)
        return if (uri != null) {
            val host: String? = uri.host
            !TextUtils.isEmpty(host) && RESOURCE_HOST == host
        } else false
    }
}
