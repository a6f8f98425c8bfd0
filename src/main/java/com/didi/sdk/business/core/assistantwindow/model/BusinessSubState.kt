/*
 * A source-retained annotation marks ints that hold the business sub-state. Its constants are -1
 * for none, 0 for boom coming and 1 for booming, which match the listener's documented values.
 */
package com.didi.sdk.business.core.assistantwindow.model

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.MustBeDocumented
import kotlin.annotation.Retention
import kotlin.annotation.Target

/**
 * 业务子状态
 */
@Retention(AnnotationRetention.SOURCE)
@MustBeDocumented
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION)
annotation class BusinessSubState {
    companion object {
        // 无业务子状态
        const val NONE = -1
        const val ORDER_BOOM_COMING = 0
        const val ORDER_BOOMING = 1
    }
}
