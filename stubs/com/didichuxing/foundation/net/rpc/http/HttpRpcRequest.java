/*
 * Stand-in for the maker's RPC foundation SDK's HTTP request: URL, method, body and headers.
 */
package com.didichuxing.foundation.net.rpc.http;

import com.didichuxing.foundation.net.http.HttpMethod;

import java.util.LinkedHashMap;
import java.util.Map;

public final class HttpRpcRequest {

    final String url;
    final HttpMethod method;
    final byte[] body;
    final Map<String, String> headers;

    HttpRpcRequest(Builder b) {
        url = b.url;
        method = b.method;
        body = b.body;
        headers = b.headers;
    }

    public static final class Builder {
        private String url;
        private HttpMethod method = HttpMethod.GET;
        private byte[] body;
        private final Map<String, String> headers = new LinkedHashMap<>();

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder setMethod(HttpMethod method, byte[] body) {
            this.method = method;
            this.body = body;
            return this;
        }

        public Builder addHeader(String name, String value) {
            headers.put(name, value);
            return this;
        }

        public HttpRpcRequest build() {
            return new HttpRpcRequest(this);
        }
    }
}
