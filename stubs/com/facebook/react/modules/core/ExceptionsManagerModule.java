/*
 * Stand-in for React Native (not served by any registry); no JS engine runs here. The stock module that JS exceptions are reported to;
 * here it drops them.
 */
package com.facebook.react.modules.core;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.devsupport.interfaces.DevSupportManager;

public class ExceptionsManagerModule implements NativeModule {

    public ExceptionsManagerModule(DevSupportManager devSupportManager) {
    }

    @Override
    public String getName() {
        return "ExceptionsManager";
    }

    /**
     * React Native's module shows or throws fatal reports instead of dropping them.
     */
    public void reportException(ReadableMap data) {
    }

    public boolean canOverrideExistingModule() {
        return false;
    }
}
