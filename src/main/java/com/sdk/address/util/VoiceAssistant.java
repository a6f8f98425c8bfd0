/*
 * Defines a voice-assistant facade with two callback interfaces and a set of lifecycle methods.
 * The constructor and every lifecycle method have empty bodies, so calling them has no effect.
 */
package com.sdk.address.util;

import android.app.Activity;
import android.view.ViewGroup;

public class VoiceAssistant {

    private static final String TAG = "VioceAssistantController";
    public static final String SUG_FUNC_START = "sug_func_start";
    private TextListener textListener;
    private ActionListener actionListener;

    public VoiceAssistant(Activity activity, String appId) {
    }

    /**
     * 文本监听
     */
    public interface TextListener {

        void onText(String text);
    }

    /**
     * Each setter keeps only the latest listener, replacing any previous one, and accepts null. No
     * method of this class invokes the stored listeners.
     */
    public void setTextListener(TextListener textListener) {
        this.textListener = textListener;
    }

    /**
     * 行为监听
     */
    public interface ActionListener {

        void onAction();
    }

    public void setActionListener(ActionListener actionListener) {
        this.actionListener = actionListener;
    }

    // 语音助手启动
    public void start() {
    }

    //语音助手隐藏
    public void hide() {
    }

    //语音助手显示
    public void show() {
    }

    // 语音助手在输入框唤起
    public void show(ViewGroup parent) {
    }

    //语音助手释放
    public void release() {
    }

    // 语音助手重启
    public void reset() {
    }

    //语音助手销毁
    public void destroy() {
    }
}
