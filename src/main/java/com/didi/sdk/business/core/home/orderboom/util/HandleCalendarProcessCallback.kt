/*
 * Handles the answer to a permission request for an order-boom notice. Both outcomes submit the
 * notice through BoomNoticeManager with the same info and callback. Only a granted permission also
 * turns the info into a calendar event and hands it to CalendarProcessHandler.
 */
package com.didi.sdk.business.core.home.orderboom.util

import com.didi.sdk.business.api.PermissionServiceProvider
import com.didi.sdk.business.core.home.api.HomeBusinessServiceProvider
import com.didi.sdk.business.core.home.api.model.CalendarNoticeInfo
import com.didi.sdk.business.core.home.util.toCalendarEvent
import com.didi.sdk.business.core.home.util.CalendarProcessHandler

internal class HandleCalendarProcessCallback(
    private val info: CalendarNoticeInfo?,
    private val callback: HomeBusinessServiceProvider.OnAddNoticeCallback
) : PermissionServiceProvider.RequestCallback {
    override fun onPermissionDenied(permission: PermissionServiceProvider.Permission?) {
        BoomNoticeManager.callApiAddOrderBoomNotice(info, callback)
    }

    // With calendar access the notice is also written to the calendar.
    override fun onPermissionGranted(permission: PermissionServiceProvider.Permission?) {
        BoomNoticeManager.callApiAddOrderBoomNotice(info, callback)
        // If toCalendarEvent yields null, the method returns after the API call, so only the
        // calendar step is skipped. This local name hides the callback property.
        val callback = info.toCalendarEvent() ?: return
        CalendarProcessHandler.handle(callback)
    }
}
