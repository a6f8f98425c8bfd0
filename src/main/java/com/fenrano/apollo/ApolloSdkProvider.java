package com.fenrano.apollo;

import com.didichuxing.apollo.sdk.ApolloConfig;
import com.didichuxing.apollo.sdk.ApolloSdk;

/**
 * Delegates both lookups straight to the static ApolloSdk methods.
 */
public class ApolloSdkProvider implements ApolloProvider {

    @Override
    public ApolloConfig getConfig(String key) {
        return ApolloSdk.getConfig(key);
    }

    @Override
    public ApolloConfig getConfig(String key, boolean defaultValue) {
        return ApolloSdk.getConfig(key, defaultValue);
    }
}
