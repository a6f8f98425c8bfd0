package com.didi.sdk.foundation.push.didi.listener.base;

/**
 * A listener of the push channel. Every message is offered to every listener, which takes only
 * the types it is for; providers are listed for the service loader under this interface.
 */
public interface DiPushListener {

    /**
     * msgType and payloadType are raw wire numbers; each listener does its own matching.
     */
    void onPush(int msgType, int payloadType, byte[] payload);
}
