/*
 * Stand-in for the maker's RPC foundation SDK's HTTP response: the status and the body's stream.
 */
package com.didichuxing.foundation.net.rpc.http;

import java.io.InputStream;

import okhttp3.Response;

public final class HttpRpcResponse {

    private final Response response;

    HttpRpcResponse(Response response) {
        this.response = response;
    }

    public int getStatus() {
        return response.code();
    }

    public Entity getEntity() {
        return new Entity();
    }

    public final class Entity {
        public InputStream getContent() {
            return response.body().byteStream();
        }
    }
}
