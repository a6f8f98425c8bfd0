package com.didi.sdk.business.api.upgrade;

/**
 * Settings of the upgrade check, each with a default that the app overrides.
 */
public class SimpleUpgradeConfigAdapter {

    /**
     * Empty by default; the app overrides it with its upgrade server's host.
     */
    public String getHost() {
        return "";
    }
}
