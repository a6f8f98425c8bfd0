package com.didi.sdk.business.core.home.orderboom.util

import com.didi.sdk.business.core.home.api.HomeBusinessServiceProvider
import com.didi.sdk.business.core.home.api.model.CalendarNoticeInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Adds order-boom notices through the back end.
 */
internal object BoomNoticeManager {
    fun callApiAddOrderBoomNotice(info: CalendarNoticeInfo?, callback: HomeBusinessServiceProvider.OnAddNoticeCallback) {
        CoroutineScope(Dispatchers.Main).launch {
            AddOrderBoomNoticeLambda(info, callback)()
        }
    }
}
