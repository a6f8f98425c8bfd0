package com.didi.sdk.foundation.protobuf;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

/**
 * Security check request to the client push payload; none of its fields is read yet, so all are kept as unknown fields.
 */
public final class SecurityCommonClientCheckReq extends Message<SecurityCommonClientCheckReq, SecurityCommonClientCheckReq.Builder> {

    /**
     * The adapter Wire uses to encode and decode this message; it declares no fields, so every tag
     * read is kept in the unknown fields.
     */
    public static final ProtoAdapter<SecurityCommonClientCheckReq> ADAPTER = ProtoAdapter.newMessageAdapter(SecurityCommonClientCheckReq.class);

    public SecurityCommonClientCheckReq(ByteString unknownFields) {
        super(ADAPTER, unknownFields);
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        // Copies the unknown fields so build() returns an equal message with the same bytes, tags
        // included.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public static final class Builder extends Message.Builder<SecurityCommonClientCheckReq, Builder> {
        @Override
        public SecurityCommonClientCheckReq build() {
            return new SecurityCommonClientCheckReq(buildUnknownFields());
        }
    }
}
