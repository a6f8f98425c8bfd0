/*
 * Wraps time reading and formatting around one rule: values under 1E11 count as seconds and larger
 * ones as milliseconds. Formatting goes through SimpleDateFormat, using the device zone unless a
 * zone is passed or fixed to GMT+08:00.
 */
package com.didi.sdk.tools.utils

import com.didichuxing.security.safecollector.DeviceInfo
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * 封一些关于时间的方法
 */
class TimeUtil {
    companion object {
        private const val MILLISECOND_SPEC = 1000

        /**
         * Splits seconds from milliseconds: 1.7E9 is read as seconds, 1.7E12 as milliseconds.
         */
        private const val TIME_THRESHOLD: Double = 1E11

        const val YYMD = "yyyy年MM月dd日"

        const val MD_HM = "MM-dd HH:mm"

        const val MD_HMS = "MM-dd HH:mm:ss"

        const val MD_OR_HM = "MM/dd HH:mm"

        const val HM = "HH:mm"

        const val MDHM = "MM月dd日 HH:mm"

        const val YMD_HMS = "yyyy-MM-dd HH:mm:ss"

        const val YMD_HMSS = "yyyy-MM-dd HH:mm:ss.SSS"

        const val MD = "MM月dd日"

        const val YMD = "yyyy-MM-dd"

        const val MS = "mm分ss秒"

        @JvmStatic
        fun currentTimeMillis(): Long {
            val t = System.currentTimeMillis()
            return if (t < TIME_THRESHOLD) t * MILLISECOND_SPEC else t
        }

        @JvmStatic
        fun currentTimeSeconds(): Long {
            val t = System.currentTimeMillis()
            // Divides only a millisecond value, e.g. 1700000000123 becomes 1700000000.
            return if (t > TIME_THRESHOLD) t / MILLISECOND_SPEC else t
        }

        @JvmStatic
        fun getCurrentTimeZone(): String? {
            // The string template turns a null zone into the text "null" rather than returning
            // null.
            return "${DeviceInfo.getTimeZone()}"
        }

        /**
         * 格式为空的时候会返回空串, 请留意
         */
        @JvmStatic
        fun formatTime(ms: Long, format: String?): String? {
            // A null or empty pattern returns "" before SimpleDateFormat is built.
            if (StringUtils.isEmpty(format)) return ""
            // A new formatter per call uses the default zone and locale.
            val dateFormat = SimpleDateFormat(format)
            val date = Date(ms)
            return dateFormat.format(date)
        }

        /**
         * The time (ms, or s when under 1E11) as yyyy-MM-dd HH:mm:ss in the given zone id, e.g.
         * "GMT+08:00"; a null, empty or unknown zone gives GMT.
         */
        @JvmStatic
        fun format(time: Long, timeZone: String?): String {
            val ms = if (time < TIME_THRESHOLD) time * MILLISECOND_SPEC else time
            val dateFormat = SimpleDateFormat(YMD_HMS, Locale.getDefault())
            dateFormat.timeZone = TimeZone.getTimeZone(timeZone ?: "GMT")
            return dateFormat.format(Date(ms))
        }

        @JvmStatic
        fun formatCurrentTime(format: String?): String? {
            // Goes through currentTimeMillis, so the same seconds-to-milliseconds scaling applies.
            return formatTime(currentTimeMillis(), format)
        }

        /**
         * 两个时间戳是否为同一天，东八区(GMT+08:00);
         */
        @JvmStatic
        fun isSameDay(millisec1: Long, millisec2: Long): Boolean {
            // Both calendars use GMT+08:00, so 1970-01-01T16:00Z and T15:59Z fall on different
            // days here.
            val cal1 = Calendar.getInstance()
            cal1.timeZone = TimeZone.getTimeZone("GMT+08:00")
            cal1.timeInMillis = millisec1
            val cal2 = Calendar.getInstance()
            cal2.timeZone = TimeZone.getTimeZone("GMT+08:00")
            cal2.timeInMillis = millisec2
            return cal1[Calendar.YEAR] == cal2[Calendar.YEAR] &&
                cal1[Calendar.DAY_OF_YEAR] == cal2[Calendar.DAY_OF_YEAR]
        }

        /**
         * 获取指定时间戳的天/时/分 组成的数组
         * @param time ms
         * @return {day/hour/minute}
         */
        @JvmStatic
        fun getDayHourMinFromTimeStamp(time: Long): IntArray? {
            val result = IntArray(3)
            // Uses the device's default zone, unlike isSameDay.
            val cal = Calendar.getInstance()
            cal.timeInMillis = time

            val day = cal[Calendar.DAY_OF_MONTH] //counted from 1
            val hour = cal[Calendar.HOUR_OF_DAY] //24 hours
            val minute = cal[Calendar.MINUTE]
            result[0] = day
            result[1] = hour
            result[2] = minute
            return result
        }

        /**
         * 获取 剩余的毫秒到可读时间（mm:ss）的转换
         * @param ms 剩余毫秒数
         */
        @JvmStatic
        fun getFormattedCountdown(ms: Long): String {
            // Integer division drops whole hours: 3725000 ms gives 3725 s, 62 % 60 = 2 minutes and
            // 5 seconds, so the result is "02:05".
            val totalSeconds = ms / 1000
            val seconds = totalSeconds % 60
            val minutes = totalSeconds / 60 % 60
            return String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds)
        }
    }
}
