/*
 * Stand-in for the maker's RPC foundation SDK: hands out the "http" client (an HttpRpcClient over
 * OkHttp).
 */
package com.didichuxing.foundation.rpc;

import android.content.Context;

import com.didichuxing.foundation.net.rpc.http.HttpRpcClient;

public class RpcServiceFactory {

    public RpcServiceFactory(Context context) {
    }

    /** The client of the scheme ("http" or "https"); null for any other. */
    public Object getRpcClient(String scheme) {
        return "http".equals(scheme) || "https".equals(scheme) ? new HttpRpcClient(new okhttp3.OkHttpClient()) : null;
    }
}
