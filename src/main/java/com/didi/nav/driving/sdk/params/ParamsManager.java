package com.didi.nav.driving.sdk.params;

/**
 * 自驾 SDK 的参数：宿主给出的配置
 */
public final class ParamsManager {

    private static final ParamsManager INSTANCE = new ParamsManager();

    /**
     * One config for the process, created with the manager; getConfig always returns this same
     * object.
     */
    private final Config config = new Config();

    private ParamsManager() {
    }

    public static ParamsManager getInstance() {
        return INSTANCE;
    }

    public Config getConfig() {
        return config;
    }

    /** The host's settings; the storage prefix keeps one host's stored values apart. */
    public static final class Config {
        /**
         * Starts empty, never null.
         */
        private String storageKeyPrefix = "";

        public String getStorageKeyPrefix() {
            return storageKeyPrefix;
        }
    }
}
