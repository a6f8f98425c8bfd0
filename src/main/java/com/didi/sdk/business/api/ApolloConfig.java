package com.didi.sdk.business.api;

import android.content.Context;

import java.util.Map;

/**
 * Settings of the app's toggles: the context, the namespace that names the app's toggle set, and
 * the config server's base URL with the user parameters a fetch sends (the SDK stand-in answers
 * from the namespace's config file, so it sends none).
 */
public final class ApolloConfig {

    private final Context context;
    private final String namespace;
    private final String baseUrl;
    private final ParamsProvider paramsProvider;

    /**
     * The builder's fields are copied unchecked, so any that were never set stay null.
     */
    private ApolloConfig(Builder builder) {
        context = builder.context;
        namespace = builder.namespace;
        baseUrl = builder.baseUrl;
        paramsProvider = builder.paramsProvider;
    }

    public Context getContext() {
        return context;
    }

    public String getNamespace() {
        return namespace;
    }

    /** The user parameters of a fetch, built at each call. */
    public interface ParamsProvider {
        Map<String, Object> getParams();
    }

    public static final class Builder {
        private Context context;
        private String namespace;
        private String baseUrl;
        private ParamsProvider paramsProvider;

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setNamespace(String namespace) {
            this.namespace = namespace;
            return this;
        }

        public Builder setBaseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        public Builder setParamsProvider(ParamsProvider paramsProvider) {
            this.paramsProvider = paramsProvider;
            return this;
        }

        public ApolloConfig build() {
            // Each build makes a new config, so changing the builder afterwards leaves earlier
            // configs as they are.
            return new ApolloConfig(this);
        }
    }
}
