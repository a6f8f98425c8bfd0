/*
 * Source-only annotation marking Int values as an app permission state: denied 0, granted 1,
 * unknown 2.
 */
package com.didi.sdk.business.core.safety.collect.model.type

/**
 * app权限状态
 */
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION)
@MustBeDocumented
internal annotation class GrantStatus {
    companion object {
        const val DENIED = 0
        const val GRANTED = 1
        const val UNKNOWN = 2
    }
}
