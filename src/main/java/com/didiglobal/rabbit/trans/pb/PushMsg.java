package com.didiglobal.rabbit.trans.pb;

/**
 * A push message that came over the long connection: its id and type.
 */
public final class PushMsg {
    public final String msgId;
    public final int type;

    /**
     * Final fields: a message does not change once built.
     */
    public PushMsg(String msgId, int type) {
        this.msgId = msgId;
        this.type = type;
    }
}
