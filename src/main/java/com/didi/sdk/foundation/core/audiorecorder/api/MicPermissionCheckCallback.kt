package com.didi.sdk.foundation.core.audiorecorder.api

/**
 * MicPermissionChecker calls exactly one of these for each check or request.
 */
interface MicPermissionCheckCallback {
    fun onSuccess()
    fun onFail()
}
