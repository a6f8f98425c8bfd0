package com.didi.sdk.foundation.push.didi.listener.base

import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.protobuf.PushMessageType

/**
 * Takes the messages of one message type and payload type (a null payload type takes every
 * message of the message type) and hands their payload bytes to the subclass.
 */
abstract class AbsBytesDiPushListener : DiPushListener {

    abstract fun getMsgTypeEnum(): MsgType

    abstract fun getPayloadTypeEnum(): PushMessageType?

    abstract fun onReceived(payload: ByteArray)

    override fun onPush(msgType: Int, payloadType: Int, payload: ByteArray) {
        val payloadTypeEnum = getPayloadTypeEnum()
        // Both types must match. For example, a message whose payloadType is 11 is skipped by a
        // listener for kPushMessageTypeOspreyOrderStrivedReq (12).
        if (msgType == getMsgTypeEnum().value && (payloadTypeEnum == null || payloadTypeEnum.value == payloadType)) {
            onReceived(payload)
        }
    }
}
