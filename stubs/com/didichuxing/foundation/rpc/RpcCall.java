/*
 * Stand-in for the foundation RPC SDK's call type (not served by any registry): its callback is the
 * SDK's one callback contract, a call's result or its failure.
 */
package com.didichuxing.foundation.rpc;

import java.io.IOException;

public interface RpcCall {

    /** Told of an RPC's result. */
    interface Callback<T> {
        void onSuccess(T t);

        void onFailure(IOException e);
    }
}
