/*
 * Push listener that reports a target message type and receives message strings.
 */
package com.didi.sdk.business.api.push;

public interface CommonDiPushListener {
    int getTargetMsgType();

    void onReceived(String msg);
}
