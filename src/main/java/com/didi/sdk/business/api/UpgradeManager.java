package com.didi.sdk.business.api;

import com.didi.sdk.business.api.hundredninetyfiveeqkplc.ClientInfo;
import com.didi.sdk.business.api.upgrade.SimpleUpgradeConfigAdapter;

/**
 * Entry of the upgrade check: keeps what the app gives it at start, a host app's client info or
 * the app's own settings (the upgrade server itself is not part of this app).
 */
public final class UpgradeManager {

    private static final String TAG = "UpgradeManager";
    private static final UpgradeManager INSTANCE = new UpgradeManager();

    /**
     * Volatile, so a value that init sets is seen by readers on other threads.
     */
    private volatile ClientInfo clientInfo;
    private volatile SimpleUpgradeConfigAdapter config;

    private UpgradeManager() {
    }

    public static UpgradeManager getInstance() {
        return INSTANCE;
    }

    public void init(ClientInfo clientInfo) {
        this.clientInfo = clientInfo;
        // clientInfo must not be null; it is read for the log line.
        BusinessLogger.getInstance().info(TAG, "init with the client info of " + clientInfo.getAppId());
    }

    public void init(SimpleUpgradeConfigAdapter config) {
        this.config = config;
        // config must not be null; its host is read for the log line.
        BusinessLogger.getInstance().info(TAG, "init, checks go to " + config.getHost());
    }

    /**
     * Null until init(SimpleUpgradeConfigAdapter) has run.
     */
    public SimpleUpgradeConfigAdapter getConfig() {
        return config;
    }
}
