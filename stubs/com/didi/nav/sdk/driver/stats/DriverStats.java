/*
 * Stand-in for the navigation SDK's driver statistics (not served by any registry): it keeps the
 * business and scene type that its reports would carry.
 */
package com.didi.nav.sdk.driver.stats;

public final class DriverStats {

    private static final DriverStats INSTANCE = new DriverStats();

    private String bizType = "";
    private int sceneType;

    private DriverStats() {
    }

    public static DriverStats getInstance() {
        return INSTANCE;
    }

    public void setBizType(String bizType) {
        this.bizType = bizType;
    }

    public void setSceneType(int sceneType) {
        this.sceneType = sceneType;
    }
}
