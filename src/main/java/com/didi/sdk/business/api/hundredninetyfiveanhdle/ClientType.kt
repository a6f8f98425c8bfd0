/*
 * Marks Int fields, functions and parameters that hold a client type. SOURCE retention means the
 * compiler drops the annotation, so nothing checks the values at runtime.
 */
package com.didi.sdk.business.api.hundredninetyfiveanhdle

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.MustBeDocumented
import kotlin.annotation.Retention
import kotlin.annotation.Target

// 用户端类型
@MustBeDocumented
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.FIELD, AnnotationTarget.FUNCTION, AnnotationTarget.VALUE_PARAMETER)
annotation class ClientType {
    /**
     * These values are numbered from 0, while the other annotations in this package start at 1.
     */
    companion object {
        const val CLIENT_TYPE_HH = 0
        const val CLIENT_TYPE_HXZ = 1
        const val CLIENT_TYPE_KQ = 2
    }
}
