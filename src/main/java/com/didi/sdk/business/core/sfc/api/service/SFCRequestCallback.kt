package com.didi.sdk.business.core.sfc.api.service

/**
 * The outcome of a car-pool request.
 */
interface SFCRequestCallback {
    /**
     * false covers both a refused request and a failed one; the cause is not passed on.
     */
    fun onResult(success: Boolean)
}
