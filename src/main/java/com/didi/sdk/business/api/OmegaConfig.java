package com.didi.sdk.business.api;

import android.app.Application;

/**
 * Settings of the event tracker: the application, the provider of the ids sent with events, and
 * the hosts of the tracking servers (the SDK stand-in uploads nothing, it logs the events).
 */
public final class OmegaConfig {

    private final Application application;
    private final String masHost;
    private final String omegaHost;
    private final ConfigProvider configProvider;

    private OmegaConfig(Builder builder) {
        application = builder.application;
        masHost = builder.masHost;
        omegaHost = builder.omegaHost;
        configProvider = builder.configProvider;
    }

    public Application getApplication() {
        return application;
    }

    /**
     * Null when the builder was given none; OmegaTracker then starts the SDK with no package name
     * and sets no ids.
     */
    public ConfigProvider getConfigProvider() {
        return configProvider;
    }

    /** The ids the tracker sends with events. */
    public interface ConfigProvider {
        String getCompanyId();

        String getPackageName();

        String getVirtualPackageName();

        String getExtra();
    }

    /**
     * Every setter returns the builder for chaining; unset values stay null.
     */
    public static final class Builder {
        private Application application;
        private String masHost;
        private String omegaHost;
        private ConfigProvider configProvider;

        public Builder setApplication(Application application) {
            this.application = application;
            return this;
        }

        public Builder setMasHost(String masHost) {
            this.masHost = masHost;
            return this;
        }

        public Builder setOmegaHost(String omegaHost) {
            this.omegaHost = omegaHost;
            return this;
        }

        public Builder setConfigProvider(ConfigProvider configProvider) {
            this.configProvider = configProvider;
            return this;
        }

        public OmegaConfig build() {
            return new OmegaConfig(this);
        }
    }
}
