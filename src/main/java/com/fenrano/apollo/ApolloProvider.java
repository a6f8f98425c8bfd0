/*
 * Abstracts toggle lookup by key, with or without a default value.
 */
package com.fenrano.apollo;

import com.didichuxing.apollo.sdk.Toggle;

public interface ApolloProvider {

    Toggle getConfig(String key);

    Toggle getConfig(String key, boolean defaultValue);
}
