package com.didi.sdk.foundation.protobuf;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

/**
 * DMC message: header fields and a JSON body.
 */
public final class UnifyReq extends Message<UnifyReq, UnifyReq.Builder> {

    public static final ProtoAdapter<UnifyReq> ADAPTER = ProtoAdapter.newMessageAdapter(UnifyReq.class);

    /**
     * The constructor never applies these constants. An int field missing from the payload stays
     * null, so callers must fall back to a default themselves.
     */
    public static final Integer DEFAULT_ID = 0;
    public static final Integer DEFAULT_BUSINESS_ID = 0;
    public static final Integer DEFAULT_EXPIRE_TIME = 0;

    /**
     * Tags are the protobuf field numbers. Changing one breaks decoding of messages sent with the
     * old number.
     */
    @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#INT32")
    public final Integer id;
    @WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String msg_id;
    @WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String msg_type;
    @WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#INT32")
    public final Integer business_id;
    @WireField(tag = 5, adapter = "com.squareup.wire.ProtoAdapter#INT32")
    public final Integer expire_time;
    @WireField(tag = 6, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String level;
    @WireField(tag = 7, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String media;
    /**
     * The JSON text is kept as a plain string and is not parsed here.
     */
    @WireField(tag = 8, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String msg_body;

    /**
     * Values are stored as given, null included. unknownFields keeps tags this class does not
     * declare, so re-encoding loses nothing.
     */
    public UnifyReq(Integer id, String msg_id, String msg_type, Integer business_id, Integer expire_time,
                    String level, String media, String msg_body, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.id = id;
        this.msg_id = msg_id;
        this.msg_type = msg_type;
        this.business_id = business_id;
        this.expire_time = expire_time;
        this.level = level;
        this.media = media;
        this.msg_body = msg_body;
    }

    @Override
    public Builder newBuilder() {
        // Copies every field and the unknown fields, so build() on an unchanged builder gives an
        // equal message.
        Builder builder = new Builder();
        builder.id = id;
        builder.msg_id = msg_id;
        builder.msg_type = msg_type;
        builder.business_id = business_id;
        builder.expire_time = expire_time;
        builder.level = level;
        builder.media = media;
        builder.msg_body = msg_body;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    /**
     * Setters return the builder for chaining and accept any value, null included; none is
     * checked.
     */
    public static final class Builder extends Message.Builder<UnifyReq, Builder> {
        public Integer id;
        public String msg_id;
        public String msg_type;
        public Integer business_id;
        public Integer expire_time;
        public String level;
        public String media;
        public String msg_body;

        public Builder id(Integer id) {
            this.id = id;
            return this;
        }

        public Builder msg_id(String msg_id) {
            this.msg_id = msg_id;
            return this;
        }

        public Builder msg_type(String msg_type) {
            this.msg_type = msg_type;
            return this;
        }

        public Builder business_id(Integer business_id) {
            this.business_id = business_id;
            return this;
        }

        public Builder expire_time(Integer expire_time) {
            this.expire_time = expire_time;
            return this;
        }

        public Builder level(String level) {
            this.level = level;
            return this;
        }

        public Builder media(String media) {
            this.media = media;
            return this;
        }

        public Builder msg_body(String msg_body) {
            this.msg_body = msg_body;
            return this;
        }

        @Override
        public UnifyReq build() {
            // Fields that were never set are passed through as null.
            return new UnifyReq(id, msg_id, msg_type, business_id, expire_time, level, media, msg_body,
                    buildUnknownFields());
        }
    }
}
