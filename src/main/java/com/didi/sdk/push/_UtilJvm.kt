/*
 * Sends the socket connection callback event on an IO coroutine, after first writing the detected
 * local IP stack into the caller's map.
 */
package com.didi.sdk.push

import com.didi.sdk.business.api.OmegaTracker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

fun upConnectFail(map: MutableMap<String, Any?>) {
    GlobalScope.launch(Dispatchers.IO) {
        // Codes 0 to 3 each get their own label, and any other code is recorded as IPv4.
        map["ip_stack"] = when (PushClient.getClient().localIPStackDetect()) {
            0 -> {
                "None"
            }
            1 -> {
                "IPv4"
            }
            2 -> {
                "IPv6"
            }
            3 -> {
                "Dual"
            }
            else -> {
                "IPv4"
            }
        }
        OmegaTracker.getInstance().trackEvent("socket_conn_callback", map)
    }
}
