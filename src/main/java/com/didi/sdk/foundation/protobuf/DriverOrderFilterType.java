package com.didi.sdk.foundation.protobuf;

import com.squareup.wire.WireEnum;

/**
 * The kind of filter that a broadcast order filter applies.
 */
public enum DriverOrderFilterType implements WireEnum {
    /**
     * The number is written on the wire; changing it breaks decoding of existing messages.
     */
    kDriverOrderFilterTypeDefault(0);

    private final int value;

    DriverOrderFilterType(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
