package com.didichuxing.bigdata.dp.locsdk.common.utils

/**
 * @receiver 类名字
 * @return true - 类存在
 */
fun String.isClassExists(): Boolean {
    // Only ClassNotFoundException is caught; other loading errors propagate to the caller.
    return try {
        Class.forName(this@isClassExists)
        true
    } catch (e: ClassNotFoundException) {
        false
    }
}
