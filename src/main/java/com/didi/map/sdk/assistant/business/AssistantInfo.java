package com.didi.map.sdk.assistant.business;

/**
 * 当前语音助手会话的信息：业务线和识别出的文本
 */
public final class AssistantInfo {

    private static final AssistantInfo INSTANCE = new AssistantInfo();

    private int product;
    /**
     * Text starts empty, never null, and product starts at 0.
     */
    private String text = "";

    private AssistantInfo() {
    }

    public static AssistantInfo get() {
        return INSTANCE;
    }

    public int getProduct() {
        return product;
    }

    public String getText() {
        return text;
    }
}
