package com.didi.sdk.foundation.protobuf;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

/**
 * Order taken by another driver push payload; none of its fields is read yet, so all are kept as unknown fields.
 */
public final class OspreyOrderStrivedReq extends Message<OspreyOrderStrivedReq, OspreyOrderStrivedReq.Builder> {

    /**
     * The adapter Wire uses to encode and decode this message; it declares no fields, so every tag
     * read is kept in the unknown fields.
     */
    public static final ProtoAdapter<OspreyOrderStrivedReq> ADAPTER = ProtoAdapter.newMessageAdapter(OspreyOrderStrivedReq.class);

    public OspreyOrderStrivedReq(ByteString unknownFields) {
        super(ADAPTER, unknownFields);
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        // Copies the unknown fields so build() returns an equal message with the same bytes.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public static final class Builder extends Message.Builder<OspreyOrderStrivedReq, Builder> {
        @Override
        public OspreyOrderStrivedReq build() {
            return new OspreyOrderStrivedReq(buildUnknownFields());
        }
    }
}
