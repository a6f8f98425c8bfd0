/*
 * Holds the maximum collection counts for Wi-Fi and Bluetooth, twenty each.
 */
package com.didi.sdk.business.core.safety.collect.util

object SafetyConstants {

     //收集次数
     const val WIFI_COLLECT_MAX_COUNT = 20

     const val BT_COLLECT_MAX_COUNT = 20

}
