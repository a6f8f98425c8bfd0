package com.didi.sdk.foundation.protobuf;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

/**
 * Connection-server notice (server going down) push payload; none of its fields is read yet, so all are kept as unknown fields.
 */
public final class CdntSvrDownReq extends Message<CdntSvrDownReq, CdntSvrDownReq.Builder> {

    /**
     * Wire builds this adapter by reflection and looks up the nested Builder, so keep its name and
     * public no-arg constructor.
     */
    public static final ProtoAdapter<CdntSvrDownReq> ADAPTER = ProtoAdapter.newMessageAdapter(CdntSvrDownReq.class);

    public CdntSvrDownReq(ByteString unknownFields) {
        super(ADAPTER, unknownFields);
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        // Without this a rebuilt message would lose the whole payload.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public static final class Builder extends Message.Builder<CdntSvrDownReq, Builder> {
        @Override
        public CdntSvrDownReq build() {
            return new CdntSvrDownReq(buildUnknownFields());
        }
    }
}
