package com.didi.sdk.foundation.protobuf;

import com.squareup.wire.WireEnum;

/**
 * Outer type of a message of the push channel.
 */
public enum MsgType implements WireEnum {
    /**
     * Values are wire numbers: keep each fixed and give new types new numbers.
     */
    kMsgTypeAppPushMessageReq(1),
    kMsgTypeCdntSvrDownReq(2);

    private final int value;

    MsgType(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
