package com.fenrano.apollo;

import com.didichuxing.apollo.sdk.ApolloConfig;

public interface ApolloProvider {

    /**
     * Returns the config stored under the given key.
     */
    ApolloConfig getConfig(String key);

    /**
     * defaultValue is passed through with the key.
     */
    ApolloConfig getConfig(String key, boolean defaultValue);
}
