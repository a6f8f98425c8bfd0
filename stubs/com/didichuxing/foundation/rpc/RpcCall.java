/*
 * Stand-in for the foundation RPC SDK's call type (not served by any registry): its callback is the
 * SDK's one callback contract, a call's result or its failure.
 */
package com.didichuxing.foundation.rpc;

public interface RpcCall {

    interface Callback<T> extends Rpc.Callback<T> {
    }
}
