package com.didichuxing.bigdata.dp.locsdk.common

/**
 * Compile-time switches and GPS source codes shared across the SDK; debug flags stay false outside
 * debugging.
 */
object Const {

    const val SDK_TAG = "DLS"

    // 开启Gps校验
    const val IS_OPEN_CHECK = false

    // Gps来源 - 系统
    const val GPS_SOURCE_SYSTEM = 0

    // Gps来源 - 蓝牙相对时间戳
    const val GPS_SOURCE_BLUETOOTH_RELATIVE = 11

    // Gps来源 - 蓝牙绝对时间戳
    const val GPS_SOURCE_BLUETOOTH_ABSOLUTE = 12

    // 非调试环境下，请保持false状态。
    // 是否Hook Apollo
    const val IS_HOOK_APOLLO = false

    // 是否开启调试
    const val IS_DEBUG = false
}
