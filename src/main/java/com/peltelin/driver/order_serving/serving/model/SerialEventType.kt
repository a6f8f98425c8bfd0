/*
 * Source-retained annotation marking parameters, fields or functions that carry a serial event
 * code, whose three values the companion defines.
 */
package com.peltelin.driver.order_serving.serving.model

@MustBeDocumented
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.SOURCE)
annotation class SerialEventType {
    companion object {
        const val SERIAL_GRAB_FAIL = 1
        const val SERIVING = 3
        const val SERIAL_PULLING_FINISH = 2
    }
}
