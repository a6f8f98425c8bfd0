package com.didi.sdk.business.api;

import android.app.Application;

import com.didi.map.sug.business.data.SugDriverInfo;
import com.didi.sdk.foundation.protobuf.SourceType;

/**
 * Settings of the map SDK: the application, the product line the map serves and where the driver's
 * info for address suggestion and routing comes from (asked anew on each use).
 */
public final class MapConfig {

    /** Gives the driver's current info. */
    public interface DriverInfoProvider {
        /**
         * Called on every MapSdk.getDriverInfo, so the info follows the driver's changes without a
         * new config.
         */
        SugDriverInfo get();
    }

    /**
     * Package-private, read by MapSdk; fields the builder was not given stay null.
     */
    final Application app;
    final SourceType sourceType;
    final DriverInfoProvider driverInfoProvider;

    private MapConfig(Builder builder) {
        app = builder.app;
        sourceType = builder.sourceType;
        driverInfoProvider = builder.driverInfoProvider;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private Application app;
        private SourceType sourceType;
        private DriverInfoProvider driverInfoProvider;

        public Builder app(Application app) {
            this.app = app;
            return this;
        }

        public Builder sourceType(SourceType sourceType) {
            this.sourceType = sourceType;
            return this;
        }

        public Builder driverInfoProvider(DriverInfoProvider driverInfoProvider) {
            this.driverInfoProvider = driverInfoProvider;
            return this;
        }

        public MapConfig build() {
            return new MapConfig(this);
        }
    }
}
