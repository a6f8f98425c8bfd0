/*
 * Holds the shared constants: the host and path for a walking-line request, the entrance-scene
 * keys that the tracking code switches on, and minimum and maximum distance bounds.
 */
package com.didi.sdk.walknavigationline.hundredninetyfiveanhdle

class WalkNavigationConstant {

    companion object {

        const val HOST = "https://api.map.example/"
        const val REQUEST_WALK_LINE = "navi/v1/order/walking/"
        const val WAIT_RSP_ENTRANCE = "call_wait"
        const val WAIT_PICK_ENTRANCE = "wait_pick"
        const val ON_TRIP_ENTRANCE = "on_trip"
        const val ORDER_END_ENTRANCE = "order_end"

        const val DISTANCE_MIN = 20

        const val DISTANCE_MAX = 400

    }
}
