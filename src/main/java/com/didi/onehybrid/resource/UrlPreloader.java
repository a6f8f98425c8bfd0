/*
 * Holds a URL and context for a preload whose result is handed out once through takeResult, and
 * state tracks that hand-off. Building any instance records the time in the static createdAt,
 * which all instances share.
 */
package com.didi.onehybrid.resource;

import android.content.Context;

import com.didi.onehybrid.model.ResourceInfo;

/**
 * A preloader for a url.
 */

@Deprecated
public class UrlPreloader {

    private static final String TAG = "FusionUrlPreLoader";

    public static long createdAt = -1;

    private static final short STATE_IDLE = 201;
    private static final short STATE_TAKEN = 202;
    private static final short STATE_FAILED = 203;

    private Context context;
    private String url;
    private UrlFetcher fetcher = null;
    private ResourceInfo result;
    /**
     * Starts at -1. isAvailable is true only for a state other than -1 and STATE_TAKEN. Being
     * volatile lets the unsynchronized isFailed read the latest write.
     */
    private volatile int state = -1;

    public UrlPreloader(Context context, String url) {
        this.context = context;
        this.url = url;

        createdAt = System.currentTimeMillis();
    }

    public synchronized void preload() {
        // Does nothing.
    }

    public synchronized  ResourceInfo takeResult() {
        state = STATE_TAKEN;
        return this.result;
    }

    public synchronized boolean isAvailable() {
        return state != -1 && state != STATE_TAKEN;
    }

    public boolean isFailed() {
        return state == STATE_FAILED;
    }
}
