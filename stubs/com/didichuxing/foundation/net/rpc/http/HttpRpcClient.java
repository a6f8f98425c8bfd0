/*
 * Stand-in for the maker's RPC foundation SDK's HTTP client: a real OkHttp client; newBuilder()
 * gives a builder whose timeouts and interceptors apply to the client it builds only.
 */
package com.didichuxing.foundation.net.rpc.http;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

public class HttpRpcClient {

    private final OkHttpClient client;

    public HttpRpcClient(OkHttpClient client) {
        this.client = client;
    }

    public Builder newBuilder() {
        return new Builder(client.newBuilder());
    }

    public Call newRpc(HttpRpcRequest request) {
        return new Call(request);
    }

    public final class Call {
        private final HttpRpcRequest request;

        Call(HttpRpcRequest request) {
            this.request = request;
        }

        public HttpRpcResponse execute() throws IOException {
            okhttp3.Request.Builder builder = new okhttp3.Request.Builder().url(request.url);
            request.headers.forEach(builder::addHeader);
            RequestBody body = request.body == null ? null : RequestBody.create(null, request.body);
            builder.method(request.method.name(), body);
            return new HttpRpcResponse(client.newCall(builder.build()).execute());
        }
    }

    public static final class Builder {
        private final OkHttpClient.Builder builder;

        Builder(OkHttpClient.Builder builder) {
            this.builder = builder;
        }

        public Builder setConnectTimeout(int millis) {
            builder.connectTimeout(millis, TimeUnit.MILLISECONDS);
            return this;
        }

        public Builder setReadTimeout(int millis) {
            builder.readTimeout(millis, TimeUnit.MILLISECONDS);
            return this;
        }

        public Builder addInterceptor(Interceptor interceptor) {
            builder.addInterceptor(interceptor);
            return this;
        }

        public HttpRpcClient build() {
            return new HttpRpcClient(builder.build());
        }
    }
}
