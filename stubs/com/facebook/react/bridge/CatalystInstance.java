/*
 * Stand-in for React Native (not served by any registry); no JS engine runs here, so a JS bundle loaded into an instance goes nowhere.
 */
package com.facebook.react.bridge;

import android.content.res.AssetManager;

public class CatalystInstance {

    public void loadScriptFromAssets(AssetManager assetManager, String assetUrl, boolean loadSynchronously) {
    }
}
