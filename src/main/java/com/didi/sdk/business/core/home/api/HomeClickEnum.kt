package com.didi.sdk.business.core.home.api

/**
 * The remarks of the driver's feedback clicks, as the feedback operation takes them.
 */
enum class HomeClickEnum(val value: String) {
    /**
     * value is the remark string that is sent, not the enum name.
     */
    DRIVER_RECOMMEND_PASSENGER_UNINTEREST("driver_recommend_passenger_uninterest")
}
