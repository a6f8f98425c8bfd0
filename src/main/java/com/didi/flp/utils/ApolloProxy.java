package com.didi.flp.utils;

import com.didichuxing.apollo.sdk.Apollo;
import com.didichuxing.apollo.sdk.Experiment;
import com.didichuxing.apollo.sdk.IToggle;

/**
 * The fused-location switches, read from the remote config on each call: the drift model (toggle
 * loc_flp_drift_model), the fusion parameters (toggle loc_flp_config) and Wi-Fi location in
 * navigation (toggle loc_flp_wifi_location_nav).
 */
public final class ApolloProxy {

    private static final ApolloProxy INSTANCE = new ApolloProxy();

    private ApolloProxy() {
    }

    public static ApolloProxy getInstance() {
        return INSTANCE;
    }

    public static boolean isOpenWifiLocationNav() {
        // Read fresh on every call, so a remote change takes effect without a restart.
        return Apollo.getToggle("loc_flp_wifi_location_nav").allow();
    }

    public boolean isEnabled() {
        return Apollo.getToggle("loc_flp_drift_model").allow();
    }

    public FlpConfig getFlpConfig() {
        IToggle toggle = Apollo.getToggle("loc_flp_config");
        // A param with no value takes the default given here, so fusion_version is 3 and is_84 is
        // on unless set otherwise.
        Experiment params = toggle.getExperiment();
        // Flags are on only at value 1; any other number reads as off. GNSS measurements also need
        // the toggle itself to be allowed.
        return new FlpConfig(params.getParam("use_gnss", 0) == 1, params.getParam("fusion_version", 3),
                params.getParam("is_84", 1) == 1, toggle.allow() && params.getParam("gnss_measurements", 0) == 1,
                params.getParam("skip_coordinate_transform", 0) == 1);
    }
    /**
     * An unchanging snapshot of the params as read at the time of the call.
     */
    public static final class FlpConfig {
        public final boolean isUseGnss;
        public final int fusionVersion;
        public final boolean is84;
        public final boolean gnssMeasurementsEnabled;
        public final boolean skipCoordinateTransform;

        FlpConfig(boolean isUseGnss, int fusionVersion, boolean is84, boolean gnssMeasurementsEnabled,
                  boolean skipCoordinateTransform) {
            this.isUseGnss = isUseGnss;
            this.fusionVersion = fusionVersion;
            this.is84 = is84;
            this.gnssMeasurementsEnabled = gnssMeasurementsEnabled;
            this.skipCoordinateTransform = skipCoordinateTransform;
        }
    }
}
