/*
 * Callback that receives text messages and error strings from a stop(MessageListener) call.
 */
package com.weltetor.loc.transfer.adapter;

public interface MessageListener {

    void onMessage(String message);

    void onError(String error);
}
