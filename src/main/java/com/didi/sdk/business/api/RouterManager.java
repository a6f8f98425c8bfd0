package com.didi.sdk.business.api;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens the page an address names (a web address or an app scheme) in the activity that handles it.
 */
public final class RouterManager {

    private static final RouterManager INSTANCE = new RouterManager();
    private static final String TAG = "RouterManager";

    private RouterManager() {
    }

    public static RouterManager getInstance() {
        return INSTANCE;
    }

    /** False when the address is empty or nothing handles it. */
    public boolean open(Context context, String url) {
        if (url == null || url.isEmpty()) {
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            BusinessLogger.getInstance().warn(TAG, "no page for " + url);
            return false;
        }
    }

    public boolean openUrl(Context context, String url) {
        return open(context, url);
    }
}
