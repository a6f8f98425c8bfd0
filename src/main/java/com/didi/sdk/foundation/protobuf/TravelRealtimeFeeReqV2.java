package com.didi.sdk.foundation.protobuf;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

/**
 * Realtime fee of a travel push payload; none of its fields is read yet, so all are kept as unknown fields.
 */
public final class TravelRealtimeFeeReqV2 extends Message<TravelRealtimeFeeReqV2, TravelRealtimeFeeReqV2.Builder> {

    /**
     * The adapter Wire uses to encode and decode this message; it declares no fields, so every tag
     * read is kept in the unknown fields.
     */
    public static final ProtoAdapter<TravelRealtimeFeeReqV2> ADAPTER = ProtoAdapter.newMessageAdapter(TravelRealtimeFeeReqV2.class);

    public TravelRealtimeFeeReqV2(ByteString unknownFields) {
        super(ADAPTER, unknownFields);
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        // Copies the unknown fields so build() returns an equal message with the same bytes.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public static final class Builder extends Message.Builder<TravelRealtimeFeeReqV2, Builder> {
        @Override
        public TravelRealtimeFeeReqV2 build() {
            return new TravelRealtimeFeeReqV2(buildUnknownFields());
        }
    }
}
