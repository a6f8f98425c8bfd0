package com.didi.sdk.business.api;

import android.app.Application;

import com.didi.sdk.business.api.hundredninetyfiveeqkplc.ClientInfo;

/**
 * Ready-made SDK configs that a host app hands in. This app is its own host and hands in none,
 * so each init helper builds its config itself.
 */
public final class AppInfoProvider {

    private static final AppInfoProvider INSTANCE = new AppInfoProvider();

    private AppInfoProvider() {
    }

    public static AppInfoProvider getInstance() {
        return INSTANCE;
    }

    public OmegaConfig getOmegaConfig(Application app) {
        // Always null, and the app argument is unused, so every caller builds its own config.
        return null;
    }

    public LogConfig getLogConfig(Application app) {
        return null;
    }

    public ClientInfo getClientInfo(Application app) {
        return null;
    }
}
