package com.peltelin.driver.order_serving.serving.component.recommendpsg.model;

import java.io.Serializable;
import java.util.List;

/**
 * What the recommend-passenger popup shows: its H5 page, title and buttons, and how it was opened
 * (show type 1 automatic, 2 by the driver).
 */
public class RecommendPsgPopupViewBean implements Serializable {
    /**
     * Serializable, so every field must be too: ButtonStyleInfo is, and the list must be a
     * serializable implementation at runtime.
     */
    private String url;
    private String title;
    private String extraInfo;
    /**
     * 0 until set, since an int field starts at 0 and is neither of the two show types.
     */
    private int showType;
    /**
     * Null until set; the popup then has no buttons to draw.
     */
    private List<ButtonStyleInfo> buttonStyleInfoList;

    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getExtraInfo() { return extraInfo; }
    public void setExtraInfo(String extraInfo) { this.extraInfo = extraInfo; }
    public int getShowType() { return showType; }
    public void setShowType(int showType) { this.showType = showType; }
    public List<ButtonStyleInfo> getButtonStyleInfoList() { return buttonStyleInfoList; }
    public void setButtonStyleInfoList(List<ButtonStyleInfo> list) { this.buttonStyleInfoList = list; }

    /**
     * One popup button. Colors stay strings as given and are not parsed here.
     */
    public static class ButtonStyleInfo implements Serializable {
        private String text;
        private String textColor;
        private String backgroundColor;
        private String borderColor;
        private int action;
        private String actionUrl;
        private int fontSize;
        private int fontWeight;
        /**
         * countdown and the two gradient colors have getters but no setters, so only code that
         * writes the fields directly can fill them.
         */
        private int countdown;
        private String gradientStartColor;
        private String gradientEndColor;

        public String getText() { return text; }
        public void setText(String text) { this.text = text; }
        public String getTextColor() { return textColor; }
        public void setTextColor(String textColor) { this.textColor = textColor; }
        public String getBackgroundColor() { return backgroundColor; }
        public void setBackgroundColor(String backgroundColor) { this.backgroundColor = backgroundColor; }
        public String getBorderColor() { return borderColor; }
        public void setBorderColor(String borderColor) { this.borderColor = borderColor; }
        public int getAction() { return action; }
        public void setAction(int action) { this.action = action; }
        public String getActionUrl() { return actionUrl; }
        public void setActionUrl(String actionUrl) { this.actionUrl = actionUrl; }
        public int getFontSize() { return fontSize; }
        public void setFontSize(int fontSize) { this.fontSize = fontSize; }
        public int getFontWeight() { return fontWeight; }
        public void setFontWeight(int fontWeight) { this.fontWeight = fontWeight; }
        /** Seconds the button counts down before the popup ends by itself; 0 for none. */
        public int getCountdown() { return countdown; }
        public String getGradientStartColor() { return gradientStartColor; }
        public String getGradientEndColor() { return gradientEndColor; }
    }
}
