/*
 * Contract for a panel: show with or without animation, hide, and report whether it is showing. It
 * also sets alpha, visibility, text with an optional prompt, and the enabled state with an
 * optional ActionCallback.
 */
package com.didi.map.sdk.assistant;

public interface AssistantPanel {

    /**
     * 展示panel
     */
    public void show();

    public void show(boolean animated);

    /**
     * 返回panel显示状态
     * @return
     */
    public boolean isPanelShowing();

    /**
     * 关闭panel
     */
    public void hide();

    public void setAlpha(float value);

    public void setVisibility(int visibility);

    public void setText(String text);

    public void setText(String text, String prompt);

    public void setEnabled(boolean enable);

    public void setEnabled(boolean enable, ActionCallback callback);
}
