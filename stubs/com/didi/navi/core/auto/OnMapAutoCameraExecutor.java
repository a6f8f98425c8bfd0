/*
 * Stand-in for the navigation engine's auto-camera executor contract (not served by any registry).
 */
package com.didi.navi.core.auto;

import com.didi.map.outer.model.animation.callback.AnimationCallback;

public interface OnMapAutoCameraExecutor {
    void executeAction(MapAutoCameraDescriptor descriptor, AnimationCallback callback);

    MapAutoCameraDescriptor getContextParam();

    void checkParam(MapAutoCameraDescriptor descriptor);
}
