package com.didi.sdk.business.api;

import com.didi.map.sug.business.data.SugDriverInfo;
import com.didi.sdk.foundation.protobuf.SourceType;

/**
 * Entry of the map SDK: keeps the settings the app gives it at start and hands the map pages the
 * driver's info as it stands at each use.
 */
public final class MapSdk {

    private static final MapSdk INSTANCE = new MapSdk();

    /**
     * volatile so that pages on any thread see the config set at start.
     */
    private volatile MapConfig config;

    private MapSdk() {
    }

    public static MapSdk getInstance() {
        return INSTANCE;
    }

    public void init(MapConfig config) {
        this.config = config;
    }

    public SourceType getSourceType() {
        // Null before init, or when the config was given no source type.
        return config != null ? config.sourceType : null;
    }

    /** The driver's info now; null before the app has set the map up. */
    public SugDriverInfo getDriverInfo() {
        MapConfig settings = config;
        return settings != null && settings.driverInfoProvider != null ? settings.driverInfoProvider.get() : null;
    }
}
