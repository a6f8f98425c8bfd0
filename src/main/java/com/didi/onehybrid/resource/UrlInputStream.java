/*
 * Streams the body of a URL and opens the request lazily on the first read. load() builds a
 * UrlFetcher and gives up for good on a nonzero error code or a non-200 status. Otherwise it wraps
 * the fetcher's stream in a CachingInputStream, and reads pass through to it.
 */
package com.didi.onehybrid.resource;

import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.Map;
import java.util.concurrent.TimeUnit;

@Deprecated
public class UrlInputStream extends InputStream {
    private String url;
    private Map<String, String> headers;

    /**
     * Cleared after a failed load, so later reads return -1 at once instead of trying the request
     * again.
     */
    private boolean shouldLoad = true;

    private CachingInputStream delegate;

    public UrlInputStream(String url,Map<String, String> headers) {
        this.url = url;
        this.headers = headers;
    }

    @Override
    public int read() throws IOException {
        if (null == delegate && shouldLoad) {
            load();
        }

        if (null != delegate) {
            return delegate.read();
        }

        return -1;
    }

    private void load() {
        final UrlFetcher loader = new UrlFetcher(url,headers);
        // 请求失败，不读取并且直接返回
        if (0 != loader.getErrorCode()) {
            shouldLoad = false;
            return;
        }
        // 请求状态码非200
        if (HttpURLConnection.HTTP_OK != loader.getStatusCode())  {
            shouldLoad = false;
            return;
        }

        // Read into a final local so the anonymous callback can still use it when the stream is
        // closed.
        final String contentType = loader.getHeader("Content-Type");
        loader.connect();
        delegate = new CachingInputStream(loader.getInputStream());
        delegate.setCallback(new CachingInputStream.Callback() {
            @Override
            public void onComplete(boolean isCompleted, ByteArrayOutputStream buffer) {
                // The fetcher is disconnected only when a Content-Type was present, two seconds
                // after close on the shared dispatcher pool.
                if (!TextUtils.isEmpty(contentType)) {
                    String mimeType = contentType.split(";")[0];

                    // Disconnect after a short delay.
                    AsyncDispatcher.INSTANCE.schedule(new Runnable() {
                        @Override
                        public void run() {
                            loader.disconnect();
                        }
                    }, 2, TimeUnit.SECONDS);
                }
            }
        });
    }

    @Override
    public void close() throws IOException {
        super.close();
        // Null when no load succeeded, and then there is nothing to close.
        if (null != delegate) {
            delegate.close();
        }
    }
}
