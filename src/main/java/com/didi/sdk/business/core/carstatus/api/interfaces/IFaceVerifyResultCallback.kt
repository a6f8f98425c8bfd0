package com.didi.sdk.business.core.carstatus.api.interfaces

/**
 * The outcome of the driver's face verification.
 */
interface IFaceVerifyResultCallback {
    /**
     * success carries the verifier's matched flag.
     */
    fun onResult(success: Boolean)
}
