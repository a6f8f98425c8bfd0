/*
 * Starts a face-verification intercept for the serving page through the car status API and turns
 * its result into a page action. A null model is ignored. Otherwise a request is built from the
 * model with a callback that reloads the order cache on success and finishes the given activity on
 * failure.
 */
package com.peltelin.driver.order_serving.carpool.hundredninetyfiveanhdle

import android.app.Activity
import com.didi.sdk.business.api.BusinessLogger
import com.didi.sdk.business.core.carstatus.api.CarStatusApiCreator
import com.didi.sdk.business.core.carstatus.api.interfaces.IFaceVerifyResultCallback
import com.didi.sdk.business.core.carstatus.api.model.InterceptModel
import com.didi.sdk.business.core.carstatus.api.model.InterceptRequest
import com.peltelin.driver.order_serving.serving.ordercache.OrderCache

class ServingInterceptUtil {
    companion object {
        const val TAG = "ServingInterceptUtil =>"

        fun doIntercept(context: Activity, model: InterceptModel?) {
            // A null model means there is nothing to intercept, so nothing is logged and no
            // request is sent.
            if (model == null) {
                return
            }

            BusinessLogger.getInstance().log(TAG, "enter serving intercept, type = ${model.type}")

            val interceptModel = InterceptRequest.Builder().apply {
                // The callback captures the activity, so the page to close is the one passed to
                // this call.
                setFaceVerifyCallback(object : IFaceVerifyResultCallback {
                    override fun onResult(success: Boolean) {
                        BusinessLogger.getInstance().log(TAG, "serving intercept-face result：$success")
                        // Face verification passed: continue serving; otherwise close the page
                        if (success) {
                            OrderCache.getInstance().reload()
                        } else {
                            context.finish()
                        }
                    }
                })
            }.build(model)
            // The request built above, carrying the callback, is handed to the car status API
            // here.
            CarStatusApiCreator.getCarStatusApi().startIntercept(interceptModel)
        }
    }

}
