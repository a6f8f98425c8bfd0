package com.didi.sdk.foundation.protobuf;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

/**
 * Realtime fee of an order push payload; none of its fields is read yet, so all are kept as unknown fields.
 */
public final class OrderRealtimeFeeReqV2 extends Message<OrderRealtimeFeeReqV2, OrderRealtimeFeeReqV2.Builder> {

    /**
     * Reflective Wire adapter; the nested Builder must keep its name and no-arg constructor.
     */
    public static final ProtoAdapter<OrderRealtimeFeeReqV2> ADAPTER = ProtoAdapter.newMessageAdapter(OrderRealtimeFeeReqV2.class);

    public OrderRealtimeFeeReqV2(ByteString unknownFields) {
        super(ADAPTER, unknownFields);
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        // Copied so that rebuilding does not drop the payload.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public static final class Builder extends Message.Builder<OrderRealtimeFeeReqV2, Builder> {
        @Override
        public OrderRealtimeFeeReqV2 build() {
            return new OrderRealtimeFeeReqV2(buildUnknownFields());
        }
    }
}
