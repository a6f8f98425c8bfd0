/*
 * Source-only annotation marking Int values as a phone switch state: closed 0, open 1, unknown 2.
 */
package com.didi.sdk.business.core.safety.collect.model.type

/**
 * 手机开关状态
 */
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION)
@MustBeDocumented
internal annotation class ToggleStatus {
    companion object {
        const val CLOSE = 0
        const val OPEN = 1
        const val UNKNOWN = 2
    }
}
