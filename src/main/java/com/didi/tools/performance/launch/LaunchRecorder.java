package com.didi.tools.performance.launch;

import com.didi.sdk.business.api.BusinessLogger;
import com.didichuxing.omega.sdk.init.OmegaSDK;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Launch timing: the start's facts (launchInfo, filled by SafetyMode) and the cost of each page,
 * reported together as event tech_app_launch_speed.
 */
public final class LaunchRecorder {

    public static final String EVENT_NAME = "tech_app_launch_speed";

    /**
     * Null keys and values are rejected here, so page names and map values must be non-null.
     */
    public static final Map<String, Object> launchInfo = new ConcurrentHashMap<>();

    private LaunchRecorder() {
    }

    public static void record(String pageName, long cost) {
        // A page recorded again replaces its earlier cost.
        launchInfo.put(pageName, cost);
        BusinessLogger.getInstance().log("LaunchRecorder", pageName + " cost " + cost);
    }

    public static void record(Map<String, Object> map) {
        launchInfo.putAll(map);
    }

    /** Sends what was recorded with the map's values over it, then starts afresh. */
    public static void report(Map<String, Object> map) {
        // A plain copy, so the caller's values override the recorded ones and may be null.
        Map<String, Object> attrs = new HashMap<>(launchInfo);
        attrs.putAll(map);
        OmegaSDK.trackEvent(EVENT_NAME, attrs);
        // The next report starts from an empty map.
        launchInfo.clear();
    }
}
