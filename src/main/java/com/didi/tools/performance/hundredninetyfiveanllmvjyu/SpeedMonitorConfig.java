/*
 * Reads the remote switches for speed monitoring from the Apollo toggle app_speed_monitor and logs
 * each result. Each method fetches the toggle afresh. When the toggle is not allowed, the methods
 * fall back to an empty config or false.
 */
package com.didi.tools.performance.hundredninetyfiveanllmvjyu;

import com.didi.sdk.business.api.BusinessLogger;
import com.didichuxing.apollo.sdk.Apollo;
import com.didichuxing.apollo.sdk.IToggle;

public class SpeedMonitorConfig {

    private static final String TAG = "runtime-page ";

    public static String getNetConfig() {
        String netConfig;
        String result = "";
        IToggle apolloToggle = Apollo.getToggle("app_speed_monitor", false);
        if (apolloToggle.allow()) {
            // The empty string serves as the default when the experiment has no page_config
            // parameter.
            netConfig = (String) apolloToggle.getExperiment().getParam("page_config", (Object) result);
        } else {
            netConfig = result;
        }
        BusinessLogger.getInstance().log(TAG, "apollo netConfig  " + netConfig);
        return netConfig;
    }

    public static boolean isPageSpeedEnabled() {
        boolean pageSpeedEnable;
        IToggle apolloToggle = Apollo.getToggle("app_speed_monitor", false);
        if (apolloToggle.allow()) {
            // Only the exact string "1" enables page speed; "0", the default, or any other value
            // gives false.
            String pageSpeedEnableStr = (String) apolloToggle.getExperiment().getParam("is_page_speed_enable", (Object) "0");
            pageSpeedEnable = pageSpeedEnableStr.equals("1");
        } else {
            pageSpeedEnable = false;
        }
        BusinessLogger.getInstance().log(TAG, "apollo isPageSpeedEnable  " + pageSpeedEnable);
        return pageSpeedEnable;
    }

    public static boolean isLaunchSpeedEnabled() {
        boolean launchSpeedEnabled;
        IToggle apolloToggle = Apollo.getToggle("app_speed_monitor", false);
        if (apolloToggle.allow()) {
            // Uses the same rule as isPageSpeedEnabled but reads is_launch_speed_enable, so the
            // two switches are set independently.
            String pageSpeedEnableStr = (String) apolloToggle.getExperiment().getParam("is_launch_speed_enable", (Object) "0");
            launchSpeedEnabled = pageSpeedEnableStr.equals("1");
        } else {
            launchSpeedEnabled = false;
        }
        BusinessLogger.getInstance().log(TAG, "apollo isLaunchSpeedEnable  " + launchSpeedEnabled);
        return launchSpeedEnabled;
    }
}
