package com.sdk.poibase.model;

import java.io.IOException;

/**
 * 请求结果回调
 */
public interface ResultCallback<T> {
    void success(T t);

    /**
     * Only I/O failures arrive here, typed as IOException.
     */
    void failure(IOException e);
}
