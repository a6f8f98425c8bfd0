/*
 * Source-only annotation marking Int values as a Bluetooth pairing state; nothing checks at
 * runtime that a value is one of 0 to 2.
 */
package com.didi.sdk.business.core.safety.collect.model.type

/**
 * 蓝牙配对状态
 */
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION)
@MustBeDocumented
internal annotation class BTBondState {
    companion object {
        const val UN_BONDED = 0
        const val BONDED = 1
        const val BONDING = 2
    }
}
