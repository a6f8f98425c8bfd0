package com.didi.sdk.business.core.home.orderboom.util

import android.Manifest
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.didi.sdk.business.core.home.api.HomeBusinessServiceProvider
import com.didi.sdk.business.core.home.api.model.CalendarNoticeInfo
import com.peltelin.driver.app.AppHolder

/**
 * The entry for adding an order-boom notice: the back end sends it, and with calendar access it
 * is also written to the calendar. Without a callback the result is dropped.
 */
object OrderBoomNoticeHelper {
    private val IGNORE = object : HomeBusinessServiceProvider.OnAddNoticeCallback {
        override fun onResult(success: Boolean, msg: String?) = Unit
    }

    fun addNotice(info: CalendarNoticeInfo?, callback: HomeBusinessServiceProvider.OnAddNoticeCallback?) {
        val process = HandleCalendarProcessCallback(info, callback ?: IGNORE)
        val granted = ContextCompat.checkSelfPermission(AppHolder.getApplication(), Manifest.permission.WRITE_CALENDAR) ==
            PackageManager.PERMISSION_GRANTED
        if (granted) process.onPermissionGranted(null) else process.onPermissionDenied(null)
    }
}
