/*
 * Stand-in for React Native (not served by any registry); no JS engine runs here, so nothing reads a task's settings.
 */
package com.facebook.react.jstasks;

import com.facebook.react.bridge.WritableMap;

public class HeadlessJsTaskConfig {

    /**
     * All arguments are dropped here; React Native keeps them for the task.
     */
    public HeadlessJsTaskConfig(String taskKey, WritableMap data, long timeout, boolean allowedInForeground) {
    }
}
