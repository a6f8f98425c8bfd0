/*
 * Stand-in for React Native (not served by any registry); no JS engine runs here. The JS bundles loaded into an instance are only recorded.
 */
package com.facebook.react.bridge;

import android.content.res.AssetManager;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class CatalystInstance {

    private final List<String> mLoadedScripts = new CopyOnWriteArrayList<>();

    public void loadScriptFromAssets(AssetManager assetManager, String assetUrl, boolean loadSynchronously) {
        mLoadedScripts.add(assetUrl);
    }

    public List<String> getLoadedScripts() {
        return mLoadedScripts;
    }
}
