/*
 * Performs blocking HTTP GET requests through a shared RPC client that init must create from a
 * Context before get is called. Each get derives a client from the shared one with ten-second
 * timeouts, a URL interceptor and certificate wrapping, runs the request, and returns the status
 * code with the unread body stream.
 */
package com.didi.flp.utils;

import android.content.Context;

import com.didi.map.certificateencryption.CertificateHelper;
import com.didi.map.nettransformation.UrlOkInterceptor;
import com.didichuxing.foundation.net.http.HttpMethod;
import com.didichuxing.foundation.net.rpc.http.HttpRpcClient;
import com.didichuxing.foundation.net.rpc.http.HttpRpcRequest;
import com.didichuxing.foundation.net.rpc.http.HttpRpcResponse;
import com.didichuxing.foundation.rpc.RpcServiceFactory;

import java.io.IOException;
import java.io.InputStream;

public class HttpClient {
    private static HttpRpcClient rpcClient;
    /**
     * Used for both the connect and read timeouts: 10 * 1000 = 10000 ms.
     */
    private static int TIMEOUT_MS = 10 * 1000;

    public static void init(Context context) {
        rpcClient = (HttpRpcClient) new RpcServiceFactory(context).getRpcClient("http");
    }

    public static class HttpResponse {
        public int statusCode = 0;
        public InputStream body = null;

        @Override
        public String toString() {
            return "HttpResponse{" +
                    "httpRespCode=" + statusCode +
                    ", body='" + body + '\'' +
                    '}';
        }
    }

    public static HttpResponse get(String url) throws IOException {
        try {
            HttpRpcRequest request = new HttpRpcRequest.Builder()
                    .setUrl(url)
                    .setMethod(HttpMethod.GET, null)
                    .addHeader("Content-Encoding", "gzip")
                    .addHeader("Encode-Version", "1.0")
                    .build();
            HttpRpcClient.Builder clientBuilder = rpcClient.newBuilder();
            clientBuilder.setConnectTimeout(TIMEOUT_MS)
                    .setReadTimeout(TIMEOUT_MS)
                    .addInterceptor(new UrlOkInterceptor());
            HttpRpcResponse response = CertificateHelper.wrap(clientBuilder).build().newRpc(request).execute();
            HttpResponse rsp = new HttpResponse();
            rsp.statusCode = response.getStatus();
            // The body stream is handed back unread, so the caller has to consume and close it.
            rsp.body = response.getEntity().getContent();
            return rsp;
        } catch (Throwable t) {
            throw new IOException(t);
        }
    }

}
