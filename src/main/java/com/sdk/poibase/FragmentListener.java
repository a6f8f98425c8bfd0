/*
 * Callbacks for when a given map fragment is shown or hidden.
 */
package com.sdk.poibase;

import androidx.fragment.app.Fragment;

/**
 * 地图片段的状态回调
 */
public interface FragmentListener {
    void onFragmentShown(Fragment fragment);

    void onFragmentHidden(Fragment fragment);
}
