package com.didi.sdk.foundation.push.didi.listener.base

import com.didi.sdk.business.api.BusinessLogger
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Wire
import java.io.IOException

/**
 * Parses the payload of its messages as the protobuf message class the subclass names and hands
 * it over; a payload that does not parse is logged and dropped.
 */
abstract class AbsNormalDiPushListener<T : Any> : AbsBytesDiPushListener() {

    abstract fun getPayloadMsgTypeClazz(): Class<T>

    abstract fun onReceived(wire: Wire, msg: T)

    /**
     * Final, so subclasses only ever receive messages that parsed.
     */
    final override fun onReceived(payload: ByteArray) {
        val msg = try {
            ProtoAdapter.get(getPayloadMsgTypeClazz()).decode(payload)
        } catch (e: IOException) {
            BusinessLogger.getInstance().error(TAG, "Failed to parse ${getPayloadMsgTypeClazz().simpleName}: ${e.localizedMessage}")
            return
        }
        // The same WIRE instance is passed to every listener for every message.
        onReceived(WIRE, msg)
    }

    companion object {
        private const val TAG = "AbsNormalDiPushListener"

        /** Wire has only a private constructor; the listeners receive this one instance. */
        private val WIRE: Wire = Wire::class.java.getDeclaredConstructor().run {
            isAccessible = true
            newInstance()
        }
    }
}
