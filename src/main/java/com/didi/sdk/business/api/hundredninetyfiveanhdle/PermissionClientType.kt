/*
 * Tags Int fields, functions and parameters that hold a permission client type; like its siblings
 * here, the tag is discarded at compile time.
 */
package com.didi.sdk.business.api.hundredninetyfiveanhdle

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.MustBeDocumented
import kotlin.annotation.Retention
import kotlin.annotation.Target

//权限用户端类型
@MustBeDocumented
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.FIELD, AnnotationTarget.FUNCTION, AnnotationTarget.VALUE_PARAMETER)
annotation class PermissionClientType {
    /**
     * Each value is a const val, so uses are inlined as plain Int literals.
     */
    companion object {
        const val KF = 1
        const val HH = 2
    }
}
