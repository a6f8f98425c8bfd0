/*
 * Results can be observed through registered listeners or a per-call listener, which is optional
 * and defaults to null.
 */
package com.didi.sdk.business.core.sfc.api.interfaces

import com.didi.sdk.business.core.sfc.api.model.InviteParam

interface IOrderInviteManager {
    fun registerInviteResultListener(listener: IOnInviteResultListener)
    fun unregisterInviteResultListener(listener: IOnInviteResultListener)

    fun inviteAndJumpTravelDetail(
        param: InviteParam?,
        listener: IOnInviteResultListener? = null
    )
}
