package com.didi.map.sdk.assistant.net.action;

import com.google.gson.annotations.SerializedName;

/**
 * 语音助手服务端下发的动作结果
 */
public class ActionResult {
    public String action;

    /**
     * Gson fills this from the JSON key chat_purpose; it is null when the key is absent.
     */
    @SerializedName("chat_purpose")
    private String chatPurpose;

    public String getChatPurpose() {
        return chatPurpose;
    }
}
