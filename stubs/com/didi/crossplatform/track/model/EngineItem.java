/*
 * Stand-in for the cross-platform tracking SDK: the engine steps a tracker times.
 */
package com.didi.crossplatform.track.model;

public final class EngineItem {
    private EngineItem() {
    }

    public enum CommonIndicator {
        ENGINE_INIT, BUNDLE_LOAD, BUNDLE_DOWNLOAD
    }
}
