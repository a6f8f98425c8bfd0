package com.didi.map.sdk.assistant;

import android.app.Dialog;
import android.content.Context;

/**
 * 语音助手面板的对话框
 */
public class AssistantDialog extends Dialog {

    /**
     * Uses the context's default dialog theme.
     */
    public AssistantDialog(Context context) {
        super(context);
    }
}
