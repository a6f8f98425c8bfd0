package com.didi.sdk.business.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens a page of the app or a web page by its URL, through the activity that handles it.
 */
public final class RouterManager {

    private static final String TAG = "RouterManager";
    private static final RouterManager INSTANCE = new RouterManager();

    private RouterManager() {
    }

    public static RouterManager getInstance() {
        return INSTANCE;
    }

    public void open(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // A context that is not an activity has no task of its own, so Android needs
        // FLAG_ACTIVITY_NEW_TASK to start the page from it.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (RuntimeException e) {
            BusinessLogger.getInstance().warn(TAG, "no page for " + url, e);
        }
    }

    public void openUrl(Context context, String url) {
        open(context, url);
    }

    /**
     * Opens the page; the options' mode goes to the log.
     */
    public void open(Context context, String url, RouterConfig.Options options) {
        // options must not be null, since its mode is read for the log line.
        BusinessLogger.getInstance().log(TAG, "open mode " + options.getMode() + ": " + url);
        open(context, url);
    }
}
