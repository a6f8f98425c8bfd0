package com.didi.sdk.business.core.statedetection.net

import com.didi.sdk.business.core.home.api.HomeApiRequest
import com.didi.sdk.business.core.home.model.HomeListenAssistant
import com.didi.sdk.business.core.statedetection.data.StateDetectBean
import com.didi.sdk.business.core.statedetection.data.StateDetectCyborgOrderResponse
import com.didi.sdk.business.core.statedetection.data.StateDetectHotMapRecommendResponse
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.NetRequestManager
import kotlinx.coroutines.suspendCancellableCoroutine
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * The state detection's requests to the driver API. The result of a detection comes by push.
 */
class StateDetectNet {

    companion object {
        /**
         * These are the request paths the builder sends.
         */
        const val START_DETECT = "dStartStateDetect"
        const val CYBORG_ORDER = "dGetCyborgOrder"
        const val HOT_MAP_RECOMMEND = "dGetHotMapRecommend"
    }

    /**
     * The callback gets only the reply to the start request. The result itself comes later as a
     * StatePushMessage.
     */
    fun startDetect(callback: NetRequestCallback<BaseNetResponse?>) {
        NetRequestManager.getInstance().send(NetRequest.Builder().path(START_DETECT).build(), callback)
    }

    /**
     * Suspends until a reply or an error arrives. Any failure is thrown as an IOException.
     */
    suspend fun fetchCyborgOrder(): StateDetectCyborgOrderResponse = suspendCancellableCoroutine { cont ->
        NetRequestManager.getInstance().send(NetRequest.Builder().path(CYBORG_ORDER).build(),
                object : NetRequestCallback<StateDetectCyborgOrderResponse> {
                    override fun onReceiveResponse(id: String?, result: StateDetectCyborgOrderResponse?) = resume(cont, result)
                    override fun onReceiveError(id: String?, response: BaseNetResponse?) = fail(cont, response)
                })
    }

    suspend fun fetchHotMapRecommend(): StateDetectHotMapRecommendResponse = suspendCancellableCoroutine { cont ->
        NetRequestManager.getInstance().send(NetRequest.Builder().path(HOT_MAP_RECOMMEND).build(),
                object : NetRequestCallback<StateDetectHotMapRecommendResponse> {
                    override fun onReceiveResponse(id: String?, result: StateDetectHotMapRecommendResponse?) = resume(cont, result)
                    override fun onReceiveError(id: String?, response: BaseNetResponse?) = fail(cont, response)
                })
    }

    /** The home's own feature update, each feature's key and value as its feature and status. */
    fun updateDriverFeature(features: List<StateDetectBean.WeakInfo.DriverFeature>?, callback: NetRequestCallback<BaseNetResponse>) {
        // A null list is passed on as null, not as an empty list.
        HomeApiRequest.requestUpdateDriverFeature(
                features?.map { HomeListenAssistant.ButtonStatusInfo().apply { feature = it.key; status = it.value } }, callback)
    }

    /** A reply with errno other than 0 fails the fetch too. */
    private fun <T : BaseNetResponse> resume(cont: kotlinx.coroutines.CancellableContinuation<T>, result: T?) {
        // A missing body fails as well, and its message then reads "errno=null null".
        if (result != null && result.errno == 0) cont.resume(result) else fail(cont, result)
    }

    private fun <T> fail(cont: kotlinx.coroutines.CancellableContinuation<T>, response: BaseNetResponse?) {
        // The message is built from the reply, for example errno 5 with errmsg "busy" gives
        // "errno=5 busy". A null response gives "errno=null null".
        cont.resumeWithException(IOException("errno=${response?.errno} ${response?.errmsg}"))
    }
}
