/*
 * Flags a click that comes too soon after the last accepted click. Both overloads share one stored
 * timestamp, and the no-argument overload uses a 1000 ms window.
 */
package com.didi.sdk.tools.utils

class DoubleClickUtil {

    companion object {
        private const val CONSTANT_1000 = 1000
        private var sLastClickTime: Long = 0

        /**
         * 1000MS内为连续点击
         */
        @JvmStatic
        fun isFastDoubleClick(): Boolean {
            return isFastDoubleClick(CONSTANT_1000)
        }

        /**
         * 连续点击
         * @param timeLength 设定的时间范围
         */
        @JvmStatic
        fun isFastDoubleClick(timeLength: Int): Boolean {
            val time = System.currentTimeMillis()
            val timeD = time - sLastClickTime
            // A gap of 0 ms counts as a new click, not a fast one.
            if (1 <= timeD && timeD < timeLength) {
                return true
            }
            // Only accepted clicks move the timestamp, so a run of rapid clicks is measured from
            // the first one.
            sLastClickTime = time
            return false
        }
    }
}
