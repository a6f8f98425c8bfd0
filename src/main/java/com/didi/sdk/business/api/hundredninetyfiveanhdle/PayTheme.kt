/*
 * Tags Int fields, functions and parameters that hold a pay theme; the tag exists only in source.
 */
package com.didi.sdk.business.api.hundredninetyfiveanhdle

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.MustBeDocumented
import kotlin.annotation.Retention
import kotlin.annotation.Target

//支付主题
@MustBeDocumented
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.FIELD, AnnotationTarget.FUNCTION, AnnotationTarget.VALUE_PARAMETER)
annotation class PayTheme {
    /**
     * These are the same numbers as PermissionClientType, but the two are separate annotation
     * types.
     */
    companion object {
        const val KF = 1
        const val HH = 2
    }
}
