/*
 * Tags Int fields, functions and parameters that name a local permission category; SOURCE
 * retention keeps the tag out of compiled classes.
 */
package com.didi.sdk.business.api.hundredninetyfiveanhdle

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.MustBeDocumented
import kotlin.annotation.Retention
import kotlin.annotation.Target

/**本地权限管理类型 */
@MustBeDocumented
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.FIELD, AnnotationTarget.FUNCTION, AnnotationTarget.VALUE_PARAMETER)
annotation class PermissionCategory {
    /**
     * The five categories run from 1 to 5 with no gaps, so 0 matches none of them.
     */
    companion object {
        const val LOCATION = 1
        const val CALENDAR = 2
        const val CAMERA = 3
        const val PHONE_INFO = 4
        const val SDCARD = 5
    }
}
