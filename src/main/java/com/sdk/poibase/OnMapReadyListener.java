package com.sdk.poibase;

/**
 * 地图就绪的回调
 */
public interface OnMapReadyListener {
    /**
     * Called once the map can be used.
     */
    void onReady();
}
