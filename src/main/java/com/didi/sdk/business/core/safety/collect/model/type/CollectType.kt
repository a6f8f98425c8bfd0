/*
 * Source-only annotation marking Int values as a collection kind, with Bluetooth as 1 and Wi-Fi as
 * 2.
 */
package com.didi.sdk.business.core.safety.collect.model.type

/**
 * 收集类型(蓝牙，WIFI)
 */
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION)
@MustBeDocumented
internal annotation class CollectType {
    companion object {
        const val BLUETOOTH = 1
        const val WIFI = 2
    }
}
