package com.didi.sdk.business.core.home.api.model

import com.google.gson.annotations.SerializedName

/**
 * An order-boom notice to add: its text and, in seconds, its start, duration and reminder time.
 */
class CalendarNoticeInfo {
    var title: String? = null
    var content: String? = null

    /**
     * Gson leaves out null fields, so unset times are not sent as 0.
     */
    @SerializedName("start_time")
    var startTime: Long? = null
    var duration: Long? = null

    @SerializedName("remind_time")
    var remindTime: Long? = null
}
