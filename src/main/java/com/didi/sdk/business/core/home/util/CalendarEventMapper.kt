/*
 * Converts a calendar notice, with its times in seconds, into a calendar event. It returns null
 * when the content or any time field is missing.
 */
package com.didi.sdk.business.core.home.util

import com.didi.sdk.business.core.home.api.model.CalendarNoticeInfo
import com.didi.sdk.tools.utils.StringUtils

// 数据模型转换
fun CalendarNoticeInfo?.toCalendarEvent(): CalendarUtil.CalendarEvent? {
    if (this == null || StringUtils.isEmpty(this.content)
        || this.startTime == null || this.duration == null || this.remindTime == null) {
        return null
    }
    val s:Long = startTime!! *1000L
    val e:Long = (startTime!! + duration!!)*1000L
    // Reminder minutes count back from the start. For example, start 3600 and remind 3000 give 10,
    // and integer division drops any partial minute.
    val min = ((startTime!! - remindTime!!) / 60).toInt()

    return CalendarUtil.CalendarEvent(title ?: "", content ?: "", s, e, min)
}
