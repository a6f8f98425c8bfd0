package com.didi.sdk.business.api.model.toast

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

/**
 * Marks an Int as one of the toast style values declared in the companion.
 */
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.SOURCE)
@MustBeDocumented
annotation class ToastStyle {
    /**
     * Only these two values are valid; the annotation has source retention, so nothing checks them
     * at runtime.
     */
    companion object {
        const val HH = 1
        const val KF = 2
    }
}
