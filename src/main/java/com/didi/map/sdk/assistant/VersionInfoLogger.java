package com.didi.map.sdk.assistant;

import com.didi.map.sdk.assistant.log.AssistantLogger;

public class VersionInfoLogger {

    public static void logVersionInfo() {
        AssistantLogger.getInstance().log("V_INFO", "v1:" + AssistantBuildConfig.VERSION_NAME + " build_app_type:" + AssistantBuildConfig.CLIENT_ROLE);
    }

}
