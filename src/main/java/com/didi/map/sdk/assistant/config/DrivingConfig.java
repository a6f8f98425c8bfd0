package com.didi.map.sdk.assistant.config;

import com.didi.map.sdk.assistant.AssistantBuildConfig;

/**
 * 业务配置：是否为自驾业务
 */
public final class DrivingConfig {

    private DrivingConfig() {
    }

    public static boolean isDrivingBiz() {
        // The constant is compared first, so a null client role reads as not driving.
        return "driving".equals(AssistantBuildConfig.CLIENT_ROLE);
    }
}
