/*
 * Stand-in for the navigation SDK's driver statistics (not served by any registry): it takes the
 * business and scene type that its reports would carry and sends no report.
 */
package com.didi.nav.sdk.driver.stats;

public final class DriverStats {

    private static final DriverStats INSTANCE = new DriverStats();

    private DriverStats() {
    }

    public static DriverStats getInstance() {
        return INSTANCE;
    }

    public void setBizType(String bizType) {
    }

    public void setSceneType(int sceneType) {
    }
}
