/*
 * Static entry points that forward each call unchanged to LaunchRecorder, either a page name with
 * its cost or a whole map to record or report.
 */
package com.didi.tools.performance;

import com.didi.tools.performance.launch.LaunchRecorder;

import java.util.Map;

public class LaunchTracker {

    public static void record(String pageName, long cost) {
        LaunchRecorder.record(pageName, cost);
    }

    public static void record(Map<String, Object> map) {
        LaunchRecorder.record(map);
    }

    public static void report(Map<String, Object> map) {
        LaunchRecorder.report(map);
    }
}
