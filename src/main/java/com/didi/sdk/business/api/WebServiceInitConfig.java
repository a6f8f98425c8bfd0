package com.didi.sdk.business.api;

/**
 * The services the web container asks the app for: the mode settings and the online state that
 * pages read. The app registers one at start (HybridInitHelper).
 */
public interface WebServiceInitConfig {

    interface ModeSettingService {
    }

    interface OnlineService {
    }

    ModeSettingService getModeSettingService();

    OnlineService getOnlineService();
}
