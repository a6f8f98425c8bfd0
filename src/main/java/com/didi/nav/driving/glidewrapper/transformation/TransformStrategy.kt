/*
 * Integer transform-strategy codes kept under a source-retained annotation, which can mark
 * functions, fields and parameters that take these codes.
 */
package com.didi.nav.driving.glidewrapper.transformation

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.MustBeDocumented
import kotlin.annotation.Retention
import kotlin.annotation.Target

@MustBeDocumented
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.FIELD, AnnotationTarget.VALUE_PARAMETER)
@Suppress("unused")
annotation class TransformStrategy {
    companion object {
        const val CENTER_INSIDE = 2
        const val FIT_CENTER = 5
        const val CENTER_CROP = 1
        const val CIRCLE_SHAPE = 4
        const val OPTIONAL_FIT_CENTER = 9
        const val CIRCLE_CROP = 3
        /**
         * NONE is -1, the only negative code; the other nine codes cover 1 to 9 with no gaps or
         * repeats.
         */
        const val NONE = -1
        const val OPTIONAL_CIRCLE_CROP = 8
        const val OPTIONAL_CENTER_INSIDE = 7
        const val OPTIONAL_CENTER_CROP = 6
    }
}
