/*
 * Receives the picked place's coordinates and name; shouldIntercept defaults to false.
 */
package com.sdk.poibase;

import android.content.Context;

public interface ManagerCallback {
    void onSelected(Context context, double lat, double lng, String name);

    default boolean shouldIntercept() {
        return false;
    }
}
