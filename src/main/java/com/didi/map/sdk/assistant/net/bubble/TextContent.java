package com.didi.map.sdk.assistant.net.bubble;

/**
 * 气泡文案
 */
public class TextContent {
    /**
     * Nothing here sets it, so it may be null.
     */
    public String text;
}
