package com.didi.sdk.business.core.home.orderboom.util

import com.didi.sdk.business.core.home.api.HomeBusinessServiceProvider
import com.didi.sdk.business.core.home.api.model.CalendarNoticeInfo

/**
 * The entry for adding an order-boom notice; without a callback the result is dropped.
 */
object OrderBoomNoticeHelper {
    private val IGNORE = object : HomeBusinessServiceProvider.OnAddNoticeCallback {
        override fun onResult(success: Boolean, msg: String?) = Unit
    }

    fun addNotice(info: CalendarNoticeInfo?, callback: HomeBusinessServiceProvider.OnAddNoticeCallback?) {
        BoomNoticeManager.callApiAddOrderBoomNotice(info, callback ?: IGNORE)
    }
}
