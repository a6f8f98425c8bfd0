/*
 * Sends a walk-navigation exposure event to OmegaSDK carrying one of the status codes below. The
 * entrance scene decides whether the event gets a page_id or a different event name.
 */
package com.didi.sdk.walknavigationline.hundredninetyfiveanhdle

import com.didichuxing.omega.sdk.init.OmegaSDK

object WalkNavigationOmegaUtil {

    /**
     * 定位信息失败。
     */
    const val STATUS_LOCATION_FAILED = 0x01

    /**
     * 无走行线结果。
     */
    const val STATUS_NO_RESULT = 0x02

    /**
     * 距离超出限制。
     */
    const val STATUS_OVER_DISTANCE_LIMIT = 0x03

    /**
     * 请求失败。
     */
    const val STATUS_REQUEST_FAILED = 0x04

    /**
     * 结果为曲线
     */
    const val STATUS_RESULT_CURVE = 0x05

    /**
     * 结果为直线
     */
    const val STATUS_RESULT_STRAIGHT_LINE = 0x06

    fun trackWalkNavigationSW(orderId: String?, status: Int, entranceSence: String) {
        val dataMap = HashMap<String, Any>()
        // orderId is left out of the map when it is null, empty or only whitespace.
        if (!orderId.isNullOrBlank()) {
            dataMap["orderId"] = orderId
        }
        dataMap["status"] = status

        // This default name is used for the two wait scenes and for any unknown scene. The on_trip
        // and order_end scenes replace it and add no page_id.
        var eventId = "map_walk_navigation_sw"
        when (entranceSence) {
            WalkNavigationConstant.WAIT_RSP_ENTRANCE -> dataMap["page_id"] = "callwait"
            WalkNavigationConstant.WAIT_PICK_ENTRANCE -> dataMap["page_id"] = "pickwait"
            WalkNavigationConstant.ON_TRIP_ENTRANCE ->
                eventId = "map_dropoff_walk_navigation_sw"
            WalkNavigationConstant.ORDER_END_ENTRANCE ->
                eventId = "map_finish_walk_navigation_sw"
            else -> {
            }
        }

        OmegaSDK.trackEvent(eventId, dataMap)
    }
}
