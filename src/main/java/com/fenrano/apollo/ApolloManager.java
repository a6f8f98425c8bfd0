/*
 * Looks up feature toggles through a fixed Apollo-backed provider and reports the first non-null
 * toggle seen for each key to an optional listener. Only the one-argument getConfig caches
 * results, in a static map shared by every instance, and it uses a default of false; the other
 * lookups always query the provider.
 */
package com.fenrano.apollo;

import android.text.TextUtils;

import com.didichuxing.apollo.sdk.Toggle;

import java.util.HashMap;

public class ApolloManager {

    private static final ApolloProvider PROVIDER = new ApolloSdkProvider();

    /**
     * Created lazily on the first lookup and never cleared, while reportedKeys belongs to each
     * instance.
     */
    private static HashMap<String, Toggle> configCache = null;

    private Listener listener;

    private HashMap<String, Boolean> reportedKeys = new HashMap<>();

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public Toggle getConfig(String key) {
        return getConfig(key, false, true);
    }

    public Toggle getConfigNoCache(String key) {
        return getConfig(key, false);
    }

    public Toggle getConfig(String key, boolean defaultValue) {
        return getConfig(key, defaultValue, false);
    }

    private Toggle getConfig(String key, boolean defaultValue, boolean useCache) {
        if (configCache == null) {
            configCache = new HashMap<>();
        }
        Toggle config = null;
        String from = "";
        if (useCache) {
            // A stored null counts as a miss, so a key whose provider returned null is fetched
            // again on every call.
            config = configCache.get(key);
            from = "[cache]";
        }
        if (config == null) {
            config = PROVIDER.getConfig(key, defaultValue);
            if (useCache) {
                configCache.put(key, config);
            }
            from = "[apollo]";
        }

        // 每个 key 只上报一次
        if (null != listener && null != config && !TextUtils.isEmpty(key) && null == reportedKeys.get(key)) {
            reportedKeys.put(key, true);
            // The value is prefixed with its source, for example "[cache]" on a cache hit and
            // "[apollo]" otherwise.
            listener.onReport(key, from + config.toString());
        }

        return config;
    }

    public interface Listener {
        void onReport(String key, String value);
    }
}
