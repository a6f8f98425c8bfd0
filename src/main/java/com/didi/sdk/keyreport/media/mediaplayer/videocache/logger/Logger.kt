package com.didi.sdk.keyreport.media.mediaplayer.videocache.logger

import java.util.Date

/**
 * 视频缓存模块的日志接口，"{}" 为参数占位符。
 */
interface Logger {
    fun debug(msg: String)
    fun info(msg: String)
    fun warn(msg: String)
    fun warn(msg: String, e: Exception)
    fun warn(msg: String, add: String)
    fun warn(msg: String, date: Date, path: String)
    fun error(msg: String)
    fun error(msg: String, e: Throwable)
    fun error(msg: String, e: Exception)
}
