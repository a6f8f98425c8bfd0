/*
 * Stand-in for the navigation map SDK's animation callback (not served by any registry).
 */
package com.didi.map.outer.model.animation.callback;

public interface AnimationCallback {
    void onFinish();
}
