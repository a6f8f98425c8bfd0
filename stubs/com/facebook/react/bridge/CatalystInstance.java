/*
 * Stand-in for React Native (not served by any registry); no JS engine runs here, so a JS bundle loaded into an
 * instance goes nowhere; the instance keeps the source URL of the bundle file loaded last.
 */
package com.facebook.react.bridge;

import android.content.res.AssetManager;

public class CatalystInstance {

    private volatile String mSourceURL;

    /**
     * Unlike React Native: source URL unchanged.
     */
    public void loadScriptFromAssets(AssetManager assetManager, String assetUrl, boolean loadSynchronously) {
    }

    public void loadScriptFromFile(String fileName, String sourceURL, boolean loadSynchronously) {
        mSourceURL = sourceURL;
    }

    public String getSourceURL() {
        return mSourceURL;
    }
}
