package com.didi.onehybrid.resource;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

/**
 * Sends a GET for a URL with the given headers as it is created; the error code is 0 when the
 * server answered, the status code is then the server's.
 */
@Deprecated
public class UrlFetcher {

    private HttpURLConnection connection;
    private int errorCode;
    private int statusCode;

    public UrlFetcher(String url, Map<String, String> headers) {
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            if (headers != null) {
                for (Map.Entry<String, String> header : headers.entrySet()) {
                    connection.setRequestProperty(header.getKey(), header.getValue());
                }
            }
            // getResponseCode sends the request, so the GET happens in the constructor. A later
            // connect() on an opened connection is ignored.
            statusCode = connection.getResponseCode();
        } catch (IOException | ClassCastException e) {
            // A malformed URL, a non-HTTP scheme or a network failure ends here, with statusCode
            // left 0.
            errorCode = -1;
        }
    }

    public int getErrorCode() {
        return errorCode;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getHeader(String name) {
        return connection.getHeaderField(name);
    }

    public void connect() {
        try {
            connection.connect();
        } catch (IOException e) {
            errorCode = -1;
        }
    }

    public BufferedInputStream getInputStream() {
        try {
            // An error status such as 404 makes getInputStream throw, so this returns null and
            // sets errorCode to -1.
            return new BufferedInputStream(connection.getInputStream());
        } catch (IOException e) {
            errorCode = -1;
            return null;
        }
    }

    public void disconnect() {
        connection.disconnect();
    }
}
