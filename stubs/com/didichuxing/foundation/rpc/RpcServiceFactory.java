/*
 * Stand-in for the maker's RPC foundation SDK: hands out the "http" client (an HttpRpcClient over
 * OkHttp), and builds services: createService gives a proxy of a service interface whose each method
 * (params map, callback) POSTs the params as a form to <baseUrl>/<method name> and calls the callback
 * back on the main thread with the reply parsed (Gson) into the callback's type, or with the failure.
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

    @SuppressWarnings("unchecked")
    public <T> T createService(Class<T> service, String baseUrl) {
        okhttp3.OkHttpClient client = new okhttp3.OkHttpClient();
        android.os.Handler main = new android.os.Handler(android.os.Looper.getMainLooper());
        return (T) java.lang.reflect.Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[]{service}, (proxy, method, args) -> {
            if (method.getDeclaringClass() == Object.class) {
                return method.invoke(this, args);
            }
            java.util.Map<String, Object> params = (java.util.Map<String, Object>) args[0];
            RpcCall.Callback<Object> callback = (RpcCall.Callback<Object>) args[1];
            okhttp3.FormBody.Builder form = new okhttp3.FormBody.Builder();
            for (java.util.Map.Entry<String, Object> entry : params.entrySet()) {
                form.add(entry.getKey(), String.valueOf(entry.getValue()));
            }
            okhttp3.Request request = new okhttp3.Request.Builder().url(baseUrl.replaceAll("/+$", "") + "/" + method.getName()).post(form.build()).build();
            client.newCall(request).enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(okhttp3.Call call, java.io.IOException e) {
                    main.post(() -> callback.onFailure(e));
                }

                @Override
                public void onResponse(okhttp3.Call call, okhttp3.Response response) {
                    String body;
                    try {
                        body = response.body() != null ? response.body().string() : "";
                    } catch (java.io.IOException e) {
                        onFailure(call, e);
                        return;
                    }
                    if (!response.isSuccessful()) {
                        main.post(() -> callback.onFailure(new java.io.IOException("HTTP " + response.code())));
                        return;
                    }
                    Object result = new com.google.gson.Gson().fromJson(body, com.didichuxing.foundation.util.TypeResolver.resolveType(callback));
                    main.post(() -> callback.onSuccess(result));
                }
            });
            return null;
        });
    }
}
