/*
 * Wraps a nullable notice info and its callback so one suspend call can submit an order-boom
 * notice through HomeCalendarNoticeService.
 */
package com.didi.sdk.business.core.home.orderboom.util

import com.didi.sdk.business.core.home.api.HomeBusinessServiceProvider
import com.didi.sdk.business.core.home.api.HomeCalendarNoticeService
import com.didi.sdk.business.core.home.api.model.CalendarNoticeInfo

internal class AddOrderBoomNoticeLambda(
    private val info: CalendarNoticeInfo?,
    private val callback: HomeBusinessServiceProvider.OnAddNoticeCallback
) {

    suspend operator fun invoke() {
        // A null info or null field becomes an empty string, so the service call still runs with
        // blank text.
        val title = info?.title ?: ""
        val content = info?.content ?: ""
        HomeCalendarNoticeService().addOrderBoomNotice(title, content,
            OrderBoomNoticeCallback(callback))
    }
}
