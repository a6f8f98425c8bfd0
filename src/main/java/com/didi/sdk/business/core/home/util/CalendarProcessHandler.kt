package com.didi.sdk.business.core.home.util

import com.didi.sdk.business.api.BusinessLogger
import com.didi.sdk.tools.utils.AsyncTaskRunner
import com.peltelin.driver.app.AppHolder

/**
 * Adds an order-boom notice's event to the device calendar, off the main thread.
 */
object CalendarProcessHandler {
    fun handle(event: CalendarUtil.CalendarEvent) {
        AsyncTaskRunner.execute(Runnable {
            val id = CalendarUtil.insert(AppHolder.getApplication(), event)
            BusinessLogger.getInstance().info("CalendarProcessHandler", "calendar event ${event.title}: $id")
        })
    }
}
