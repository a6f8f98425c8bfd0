/*
 * Holds integer disk-cache strategy codes under an annotation that can mark functions, fields and
 * parameters that take one of these codes.
 */
package com.didi.nav.driving.glidewrapper

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.MustBeDocumented
import kotlin.annotation.Retention
import kotlin.annotation.Target

@MustBeDocumented
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.FIELD, AnnotationTarget.VALUE_PARAMETER)
@Suppress("unused")
annotation class DiskCacheStrategyWrapper {
    companion object {
        const val AUTOMATIC = 1

        const val ALL = 0

        const val NONE = 4

        const val DATA = 2

        const val RESOURCE = 5

        const val DEFAULT = 3
    }
}
