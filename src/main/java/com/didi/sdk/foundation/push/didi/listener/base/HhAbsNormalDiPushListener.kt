package com.didi.sdk.foundation.push.didi.listener.base

import org.json.JSONException
import org.json.JSONObject

/**
 * Takes the messages whose payload type is the subclass's data type and hands their payload as a
 * JSON object, or null when the payload is not one.
 */
abstract class HhAbsNormalDiPushListener : DiPushListener {

    abstract fun getHhPushDataType(): Int

    abstract fun onReceive(data: JSONObject?)

    override fun onPush(msgType: Int, payloadType: Int, payload: ByteArray) {
        // Only the payload type is checked. msgType is ignored, so any message type carrying this
        // data type is taken.
        if (payloadType == getHhPushDataType()) {
            onReceive(
                try {
                    // Invalid JSON gives null rather than skipping the message, so onReceive must
                    // accept null.
                    JSONObject(String(payload, Charsets.UTF_8))
                } catch (e: JSONException) {
                    null
                }
            )
        }
    }
}
