package com.didi.onehybrid.api.wrapper;

import android.net.Uri;

import java.util.Map;

/**
 * A web view's resource request, whichever web view engine made it.
 */
public interface IWebResourceRequest {
    Uri getUrl();

    String getUrlHost();

    boolean isForMainFrame();

    boolean isRedirect();

    boolean hasGesture();

    /**
     * The HTTP method as the engine reports it, e.g. GET or POST.
     */
    String getMethod();

    Map<String, String> getRequestHeaders();

    /** The URL's query parameters, or null. */
    Map<String, String> getRequestQuery();

    /** The engine's own request object. */
    Object getOriginEntity();
}
