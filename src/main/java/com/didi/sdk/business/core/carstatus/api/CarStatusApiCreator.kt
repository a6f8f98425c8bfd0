package com.didi.sdk.business.core.carstatus.api

import com.didi.sdk.business.api.BusinessLogger
import com.didi.sdk.business.api.UserInfoProvider
import com.didi.sdk.business.core.carstatus.api.model.InterceptRequest
import com.didichuxing.dface.FaceVerifier

/**
 * The car-status API: runs the intercepts the server sends during an order.
 */
object CarStatusApiCreator {

    interface CarStatusApi {
        /**
         * Verifies the driver's face for the intercept and tells the request's callback the
         * outcome.
         */
        fun startIntercept(request: InterceptRequest)
    }

    /**
     * One shared instance: getCarStatusApi always returns this same object.
     */
    private val api = object : CarStatusApi {
        override fun startIntercept(request: InterceptRequest) {
            BusinessLogger.getInstance().log("CarStatusApi", "face verify for intercept type ${request.model.type}")
            // The uid is passed on even when it is null. With no callback on the request, the
            // match result is dropped.
            FaceVerifier.verify(UserInfoProvider.getInstance().userInfo?.uid) { matched ->
                request.faceVerifyCallback?.onResult(matched)
            }
        }
    }

    @JvmStatic
    fun getCarStatusApi(): CarStatusApi = api
}
