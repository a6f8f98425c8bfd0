package com.peltelin.driver.other.recoverreport

import android.content.Context
import com.peltelin.driver.app.AppHolder

/**
 * Des: 送驾中订单与心跳时间戳的本地缓存，进程被杀后下次启动时读取
 */
object ServingRecoverStorage {

    private const val KEY_OIDS = "serving_recover_oids"
    private const val KEY_TRAVEL_ID = "serving_recover_travel_id"
    private const val KEY_LAST_TIME = "serving_recover_last_time"

    /**
     * Looked up on each access from the application, so it needs no activity.
     */
    private val prefs
        get() = AppHolder.getApplication().getSharedPreferences("serving_recover", Context.MODE_PRIVATE)

    /**
     * Empty string when nothing was stored. apply writes to disk in the background, so a kill
     * right after a set may lose it.
     */
    var oids: String
        get() = prefs.getString(KEY_OIDS, "") ?: ""
        set(value) = prefs.edit().putString(KEY_OIDS, value).apply()

    /**
     * Null when no travel id was stored.
     */
    var travelId: String?
        get() = prefs.getString(KEY_TRAVEL_ID, null)
        set(value) = prefs.edit().putString(KEY_TRAVEL_ID, value).apply()

    /** The last heartbeat, in seconds. */
    var lastTime: Long
        get() = prefs.getLong(KEY_LAST_TIME, 0L)
        set(value) = prefs.edit().putLong(KEY_LAST_TIME, value).apply()

    /** The heartbeat the previous process wrote last before it was killed. */
    val lastKillTimestamp: Long
        get() = lastTime
}
