package com.didi.sdk.foundation.protobuf;

import com.squareup.wire.WireEnum;

/**
 * Type of the payload that an app push message carries.
 */
public enum PushMessageType implements WireEnum {
    /**
     * These numbers are payload types on the wire. Listeners compare them with the payloadType
     * they receive, so a number must not change.
     */
    kPushMessageTypeUnifyReq(1),
    kPushMessageTypeIM(2),
    kPushMessageTypeMapNotifyDriverMsg(3),
    kPushMessageTypeOrderRealtimeFeeReqV2(4),
    kPushMessageTypeDriverMsgPayReq(5),
    kPushMessageTypeSecurityCommonClientCheckReq(6),
    kPushMessageTypeTravelRealtimeFeeReqV2(7),
    kPushMessageTypeDriverNewOrderComingReq(8),
    kPushMessageTypeDriverOrderCancelledReq(9),
    kPushMessageTypeOspreyOrderStriveFailReq(10),
    kPushMessageTypeOspreyOrderStriveSuccReq(11),
    kPushMessageTypeOspreyOrderStrivedReq(12);

    private final int value;

    PushMessageType(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
