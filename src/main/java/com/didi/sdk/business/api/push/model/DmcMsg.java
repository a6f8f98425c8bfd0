/*
 * Builds a push message model from either a protobuf UnifyReq or a plain JSONObject. In both cases
 * Gson parses a JSON string into the type T, which TypeResolver resolves from the generic type of
 * the given DmcListener. The UnifyReq path copies the envelope fields and parses only msg_body.
 * The JSON path has no envelope, so it fills defaults and parses the whole object as the body.
 */
package com.didi.sdk.business.api.push.model;

import com.didi.sdk.business.api.dmc.DmcListener;
import com.didi.sdk.foundation.protobuf.UnifyReq;
import com.didichuxing.foundation.util.TypeResolver;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import org.json.JSONObject;

/**
 * Message built from a UnifyReq or a JSON object.
 *
 * @param <T> Underlying data model type.
 */
public final class DmcMsg<T> {

    /**
     * Status and error codes.
     */
    public @interface ErrorCode {
        int SERVER_BUSY = 90000;
        int LOGIN_REQUIRED = 15000;
        int CODE_10034 = 10034;
        int CODE_10061 = 10061;

        int PUSH_DISABLED = 991001;
        int CODE_990005 = 990005;
        int SOCKET_CLOSED = 991005;
        int CODE_991006 = 991006;
        int CODE_16000 = 16000;
        int CODE_991008 = 991008;
        int CODE_90001 = 90001;
        int CODE_991002 = 991002;
        int CODE_991003 = 991003;
        int CODE_10011 = 10011;

        int CODE_991004 = 991004;
    }

    private static final String TAG = "DmcMsg -> ";
    /**
     * Identifier.
     */
    public Integer messageId;
    /**
     * Message identifier.
     */
    public String msgId;
    /**
     * Message type.
     */
    public String msgType;
    /**
     * Business Identifier.
     */
    public Integer businessId;

    /**
     * Expire time.
     */
    public Integer expireTime;

    /**
     * Message level.
     */
    public String level;

    public String media;
    /**
     * Body parsed from JSON.
     */
    public T data;

    /**
     * The protocol must be non-null, because its fields are read directly; a malformed msg_body
     * makes Gson throw a JsonParseException subtype, which propagates to the caller.
     */
    public DmcMsg(
            UnifyReq protocol, DmcListener<T> clazz) throws JsonParseException {
        this.messageId = protocol.id;
        this.msgId = protocol.msg_id;
        this.msgType = protocol.msg_type;
        this.businessId = protocol.business_id;
        this.expireTime = protocol.expire_time;
        this.level = protocol.level;
        this.media = protocol.media;
        // A new Gson is made per message, and the target type comes from the listener's type
        // argument, for example a DmcListener of Order yields an Order.
        this.data = new Gson().fromJson(protocol.msg_body, TypeResolver.resolveType(clazz));
    }

    public DmcMsg(JSONObject protocol,
                  DmcListener<T> clazz)
            throws JsonParseException {
        // The JSON source has no id, business id or expiry, so UnifyReq's defaults stand in and
        // string fields are empty rather than null.
        this.messageId = UnifyReq.DEFAULT_ID;
        this.msgId = "";
        this.msgType = "";
        this.businessId = UnifyReq.DEFAULT_BUSINESS_ID;
        this.expireTime = UnifyReq.DEFAULT_EXPIRE_TIME;
        this.level = "";
        this.media = "";
        // The entire object is turned back into a string and parsed, so every top-level key maps
        // onto T.
        this.data = new Gson().fromJson(protocol.toString(), TypeResolver.resolveType(clazz));
    }
}
