package com.didi.sdk.business.core.smartcall

/**
 * The states of a security call that the app reports to the driver API (`dUploadCallStatus`).
 */
class CallStatus {
    enum class Status(private val value: Int) {
        /**
         * getValue() gives the number for a state; NO_PERMISSION is 2.
         */
        NO_PERMISSION(2);

        fun getValue(): Int = value
    }
}
