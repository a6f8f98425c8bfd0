package com.fenrano.apollo;

import com.didichuxing.apollo.sdk.Toggle;
import com.didichuxing.apollo.sdk.Apollo;

/**
 * Delegates both lookups straight to the static Apollo methods.
 */
public class ApolloSdkProvider implements ApolloProvider {

    @Override
    public Toggle getConfig(String key) {
        return Apollo.getToggle(key);
    }

    @Override
    public Toggle getConfig(String key, boolean defaultValue) {
        return Apollo.getToggle(key, defaultValue);
    }
}
