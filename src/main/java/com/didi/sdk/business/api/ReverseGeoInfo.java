package com.didi.sdk.business.api;

import com.google.gson.annotations.SerializedName;

/**
 * Where the city of the driver's position is asked for: the reverse-geocode operation (host, path)
 * that the config names, and whether the county is wanted too.
 */
public final class ReverseGeoInfo {
    /**
     * Gson fills it from JSON shaped {"config":{"params":{"host","path","is_need_county"}}}. A
     * missing level stays null, and a missing is_need_county reads false.
     */
    @SerializedName("config")
    private Config config;

    public Config getConfig() {
        return config;
    }

    public static final class Config {
        @SerializedName("params")
        public Params params;
    }

    public static final class Params {
        @SerializedName("host")
        public String host;
        @SerializedName("path")
        public String path;
        @SerializedName("is_need_county")
        public boolean isNeedCounty;
    }
}
