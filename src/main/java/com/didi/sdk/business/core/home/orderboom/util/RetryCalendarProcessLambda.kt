/*
 * A no-argument function object that, when invoked, submits the order-boom notice through
 * BoomNoticeManager again, using the info and callback captured at construction. It adds no
 * calendar step itself.
 */
package com.didi.sdk.business.core.home.orderboom.util

import com.didi.sdk.business.core.home.api.HomeBusinessServiceProvider
import com.didi.sdk.business.core.home.api.model.CalendarNoticeInfo

internal class RetryCalendarProcessLambda(
    private val info: CalendarNoticeInfo?,
    private val callback: HomeBusinessServiceProvider.OnAddNoticeCallback
) : () -> Unit {
    override fun invoke() {
        BoomNoticeManager.callApiAddOrderBoomNotice(info, callback)
    }
}
