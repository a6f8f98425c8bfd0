/*
 * Stand-in for the navigation engine's HTTP helper (not served by any registry): a blocking POST
 * or GET through OkHttp that gives the response body's bytes; a failed call or a status other
 * than 2xx throws.
 */
package com.didi.hawaii.net;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public final class NetUtil {

    private static final OkHttpClient CLIENT = new OkHttpClient();

    /** A response of the route server. */
    public static final class NetResponse {
        public byte[] bytResponse;
    }

    private NetUtil() {
    }

    public static NetResponse doPost(String url, byte[] body) throws Exception {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/octet-stream"), body);
        return execute(new Request.Builder().url(url).post(requestBody).build());
    }

    public static NetResponse doGet(String url) throws Exception {
        return execute(new Request.Builder().url(url).get().build());
    }

    private static NetResponse execute(Request request) throws IOException {
        try (Response response = CLIENT.newCall(request).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code() + " for " + request.url());
            }
            NetResponse netResponse = new NetResponse();
            netResponse.bytResponse = response.body().bytes();
            return netResponse;
        }
    }
}
