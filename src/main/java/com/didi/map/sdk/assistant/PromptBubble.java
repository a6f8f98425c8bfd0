/*
 * Plain data holder with public key, content and type strings, all null until set.
 */
package com.didi.map.sdk.assistant;

public class PromptBubble {
    public String key;
    public String content;
    public String type;
}
