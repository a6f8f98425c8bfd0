package com.didi.sdk.foundation.protobuf;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

/**
 * Pay push payload: the order that was paid.
 */
public final class DriverMsgPayReq extends Message<DriverMsgPayReq, DriverMsgPayReq.Builder> {

    public static final ProtoAdapter<DriverMsgPayReq> ADAPTER = ProtoAdapter.newMessageAdapter(DriverMsgPayReq.class);

    /**
     * Field 1 on the wire; null when absent from the payload.
     */
    @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String oid;

    public DriverMsgPayReq(String oid, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.oid = oid;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.oid = oid;
        // Fields not modelled here survive a newBuilder().build() round trip.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public static final class Builder extends Message.Builder<DriverMsgPayReq, Builder> {
        public String oid;

        public Builder oid(String oid) {
            this.oid = oid;
            return this;
        }

        @Override
        public DriverMsgPayReq build() {
            return new DriverMsgPayReq(oid, buildUnknownFields());
        }
    }
}
