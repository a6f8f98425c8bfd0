/*
 * Both callbacks have empty defaults, so implementers override only the outcome they handle.
 */
package com.didi.sdk.business.core.sfc.api.interfaces

interface IOnInviteResultListener {
    fun onInviteError() {}
    fun onInviteFinish() {}
}
