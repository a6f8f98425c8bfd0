/*
 * Stand-in for the foundation RPC SDK's RPC type (not served by any registry). Only its callback
 * contract is named: a call's result or its failure.
 */
package com.didichuxing.foundation.rpc;

import java.io.IOException;

public final class Rpc {

    private Rpc() {
    }

    /** Told of an RPC's result. */
    public interface Callback<T> {
        void onSuccess(T t);

        void onFailure(IOException e);
    }
}
