package com.kf.universal.base.http.callback;

import com.kf.universal.base.http.model.Error;

/** Result of a pay request: the parsed data or an error. */
public interface PayServiceCallback<T> {
    void onSuccess(T t);

    /**
     * The Error carries the server's errno, or -1, and a message.
     */
    void onFail(Error error);
}
