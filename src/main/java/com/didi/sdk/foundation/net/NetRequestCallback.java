package com.didi.sdk.foundation.net;

/**
 * Receives the outcome of one request. A reply the back end sent goes to onReceiveResponse, parsed
 * into T (a reply with errno != 0 too: callers check errno); a request that got no usable reply goes
 * to onReceiveError. id is the tag that the send returned.
 */
public interface NetRequestCallback<T> {

    void onReceiveResponse(String id, T result);

    /**
     * response carries ERRNO_NETWORK, ERRNO_PARSE or, for a non-2xx reply, the HTTP status code
     * and message.
     */
    void onReceiveError(String id, BaseNetResponse response);
}
