/*
 * Binds pay push listeners to app push request messages with the driver pay payload type and
 * DriverMsgPayReq as the payload class.
 */
package com.didi.sdk.foundation.push.didi.listener

import com.didi.sdk.foundation.protobuf.DriverMsgPayReq
import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.protobuf.PushMessageType
import com.didi.sdk.foundation.push.didi.listener.base.AbsNormalDiPushListener

abstract class PayDiPushListener: AbsNormalDiPushListener<DriverMsgPayReq>() {
    final override fun getMsgTypeEnum() = MsgType.kMsgTypeAppPushMessageReq
    final override fun getPayloadTypeEnum() = PushMessageType.kPushMessageTypeDriverMsgPayReq
    /**
     * Matches the generic type argument, so the payload class and the listener's type parameter
     * stay the same.
     */
    final override fun getPayloadMsgTypeClazz() = DriverMsgPayReq::class.java
}
