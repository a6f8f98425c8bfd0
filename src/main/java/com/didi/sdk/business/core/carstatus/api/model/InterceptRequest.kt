package com.didi.sdk.business.core.carstatus.api.model

import com.didi.sdk.business.core.carstatus.api.interfaces.IFaceVerifyResultCallback

/**
 * An intercept to run: the server's model and who hears the face verification's outcome.
 */
class InterceptRequest private constructor(val model: InterceptModel, val faceVerifyCallback: IFaceVerifyResultCallback?) {

    class Builder {
        private var faceVerifyCallback: IFaceVerifyResultCallback? = null

        /**
         * A null callback is allowed.
         */
        fun setFaceVerifyCallback(callback: IFaceVerifyResultCallback?) = apply { faceVerifyCallback = callback }

        /**
         * Without a callback, the face verification's outcome goes unheard.
         */
        fun build(model: InterceptModel) = InterceptRequest(model, faceVerifyCallback)
    }
}
