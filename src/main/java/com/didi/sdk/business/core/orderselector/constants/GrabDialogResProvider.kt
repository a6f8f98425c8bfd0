package com.didi.sdk.business.core.orderselector.constants

import com.didi.sdk.business.core.orderselector.R

/**
 * The segments that the grab-order loading dialog plays for each order dispatch type.
 */
object GrabDialogResProvider {

    /** A real-time order: the grab is sent, then matched with the passenger. */
    const val DISPATCH_TYPE_REALTIME = 0

    @JvmStatic
    fun getGrabDialogRes(orderDispatchType: Int): Collection<GrabDialogRes> {
        val sending = GrabDialogRes(R.string.hh_orderselector_grab_sending, R.drawable.hh_orderselector_grab_anim_sending, 1000)
        val waiting = GrabDialogRes(R.string.hh_orderselector_grab_waiting, R.drawable.hh_orderselector_grab_anim_waiting, 1500)
        val matching = GrabDialogRes(R.string.hh_orderselector_grab_matching, R.drawable.hh_orderselector_grab_anim_matching, 2000)
        return if (orderDispatchType == DISPATCH_TYPE_REALTIME) listOf(sending, matching) else listOf(sending, waiting, matching)
    }
}
