/*
 * Stand-in for React Native (not served by any registry); no JS engine runs here.
 */
package com.facebook.react.bridge;

import android.content.Context;
import android.content.ContextWrapper;

import java.util.ArrayList;
import java.util.List;

public class ReactContext extends ContextWrapper {

    private final CatalystInstance mCatalystInstance = new CatalystInstance();
    private List<NativeModule> mNativeModules = new ArrayList<>();

    public ReactContext(Context base) {
        super(base);
    }

    public CatalystInstance getCatalystInstance() {
        return mCatalystInstance;
    }

    public void setNativeModules(List<NativeModule> modules) {
        mNativeModules = modules;
    }

    public <T extends NativeModule> T getNativeModule(Class<T> type) {
        for (NativeModule module : mNativeModules) {
            if (type.isInstance(module)) {
                return type.cast(module);
            }
        }
        return null;
    }
}
