/*
 * Pins map driver-notification pushes to the AppPushMessageReq message type and the
 * MapNotifyDriverMsg payload type; the overrides are final, so subclasses cannot change this
 * routing.
 */
package com.didi.sdk.foundation.push.didi.listener

import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.protobuf.PushMessageType
import com.didi.sdk.foundation.push.didi.listener.base.AbsBytesDiPushListener

/**
 * 地图司机通知消息（kPushMessageTypeMapNotifyDriverMsg）的监听基类
 *
 */
abstract class MapDiPushListener : AbsBytesDiPushListener() {
    final override fun getMsgTypeEnum(): MsgType {
        return MsgType.kMsgTypeAppPushMessageReq
    }

    final override fun getPayloadTypeEnum(): PushMessageType {
        return PushMessageType.kPushMessageTypeMapNotifyDriverMsg
    }
}
