package com.sdk.poibase;

import android.app.Activity;

/**
 * sdk运行过程中的回调
 */
public interface MapEventCallback {
    /**
     * 事件回调
     */
    void onMapEvent(String eventName, Activity activity, int useCacheSucc);
}
