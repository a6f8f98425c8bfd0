/*
 * Writes one V_INFO entry through BusinessLogger carrying the assistant VERSION_NAME and
 * CLIENT_ROLE.
 */
package com.didi.map.sdk.assistant;

import com.didi.sdk.business.api.BusinessLogger;

public class VersionInfoLogger {

    public static void logVersionInfo() {
        BusinessLogger.getInstance().log("V_INFO", "v1:" + AssistantBuildConfig.VERSION_NAME + " build_app_type:" + AssistantBuildConfig.CLIENT_ROLE);
    }

}
