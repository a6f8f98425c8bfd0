package com.didi.sdk.business.api;

/**
 * Settings of the KV storage; they apply to every storage opened afterwards.
 */
public class StorageConfig {

    /**
     * Fixed at construction; to change logging, hand a new config to setConfig.
     */
    private final boolean logEnabled;

    public StorageConfig(boolean logEnabled) {
        this.logEnabled = logEnabled;
    }

    /**
     * Whether the storage writes its own log lines to logcat.
     */
    public boolean isLogEnabled() {
        return logEnabled;
    }
}
