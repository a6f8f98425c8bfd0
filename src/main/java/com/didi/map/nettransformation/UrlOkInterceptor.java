/*
 * OkHttp interceptor that passes each outgoing request URL through rewriteHttps. That method swaps
 * https for http only while the remote downgrade toggle allows it, and it is public static so
 * plain URL strings can be rewritten outside a request too.
 */
package com.didi.map.nettransformation;

import android.text.TextUtils;

import com.didichuxing.apollo.sdk.Apollo;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class UrlOkInterceptor implements Interceptor {

    private final static String DOWNGRADE_SWITCH = "net_transform_https2http_v2";

    private final static String HTTPS_SCHEME = "https";
    private final static String HTTP_SCHEME = "http";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request original = chain.request();
        String url = original.url().toString();
        url = rewriteHttps(url);
        // The request is always rebuilt, even when the URL comes back unchanged.
        return chain.proceed(original.newBuilder().url(url).build());
    }

    public static String rewriteHttps(String url) {
        if (TextUtils.isEmpty(url) || url.length() < HTTPS_SCHEME.length() + 3) {
            return url;
        }

        return Apollo.getToggle(DOWNGRADE_SWITCH).allow() ? url.replaceFirst(HTTPS_SCHEME, HTTP_SCHEME) : url;
    }

}
