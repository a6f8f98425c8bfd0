/*
 * Stand-in for the maker's RPC SDK enum of callback threads: a request names the thread its reply is
 * delivered on (the main looper, or the worker thread that read the reply).
 */
package com.didichuxing.foundation.rpc.annotation;

public enum ThreadType {
    WORKER,
    MAIN
}
