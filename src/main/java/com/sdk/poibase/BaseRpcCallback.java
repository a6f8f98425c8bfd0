/*
 * Adapts the RPC callback to two abstract hooks, passing success results to handleSuccess and IO
 * failures to handleFailure unchanged.
 */
package com.sdk.poibase;

import java.io.IOException;

public abstract class BaseRpcCallback<T>
        implements com.didichuxing.foundation.rpc.RpcCall.Callback<T> {

    @Override
    public void onSuccess(T t) {
        handleSuccess(t);
    }

    @Override
    public void onFailure(IOException e) {
        handleFailure(e);
    }

    public abstract void handleSuccess(T t);

    public abstract void handleFailure(IOException e);
}
