package com.didichuxing.tracklib;

/**
 * The app a tracker runs in.
 */
public enum AppSource {
    /**
     * Only these two hosts; a new host needs a new constant.
     */
    DIDI_DRIVER,
    DIDI_HITCHHIKING
}
