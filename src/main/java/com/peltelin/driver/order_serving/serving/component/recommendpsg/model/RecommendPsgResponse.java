package com.peltelin.driver.order_serving.serving.component.recommendpsg.model;

import com.didi.sdk.foundation.net.BaseNetResponse;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The recommend-passenger reply: the bubble shown on the serving page (type 1 with an id), and the
 * popup state the card polls for (status 1 show, 2 wait popup_wait_time, 3 stop).
 */
public class RecommendPsgResponse extends BaseNetResponse {

    /**
     * Null when the reply carries no data, so check it before reading the status or the bubble
     * fields.
     */
    @SerializedName("data")
    private Data data;

    public Data getData() {
        return data;
    }

    /**
     * Serializable, so it can be handed on whole; StyleInfo and ButtonInfo are Serializable too
     * and must stay so.
     */
    public static class Data implements Serializable {
        @SerializedName("id") private String id;
        @SerializedName("oid") private String oid;
        @SerializedName("type") private int type;
        @SerializedName("icon_url") private String iconUrl;
        @SerializedName("content_style") private StyleInfo contentStyle;
        @SerializedName("button_style") private StyleInfo buttonStyle;
        @SerializedName("duration") private int duration;
        @SerializedName("should_vibrate") private int shouldVibrate;
        @SerializedName("jump_url") private String jumpUrl;
        @SerializedName("exposure_id") private String exposureId;
        /**
         * Integer rather than int, so a reply without exposure_type gives null instead of 0.
         */
        @SerializedName("exposure_type") private Integer exposureType;
        /**
         * 0 when the key is missing, which is none of the popup states 1, 2 or 3.
         */
        @SerializedName("status") private int status;
        @SerializedName("popup_wait_time") private int popupWaitTime;
        /**
         * Integer, so a missing tag_num stays null rather than 0.
         */
        @SerializedName("tag_num") private Integer tagNum;
        @SerializedName("auto_show") private int autoShow;
        /**
         * Gson builds Data through its no-arg constructor, so this initializer runs and a reply
         * without speed_limit keeps the default.
         */
        @SerializedName("speed_limit") private int speedLimit = RecommendPsgAction.DEFAULT_RECOMMEND_PSG_SPEED_LIMIT;
        @SerializedName("url") private String url;
        @SerializedName("title") private String title;
        @SerializedName("extra_info") private String extraInfo;
        @SerializedName("style_info") private StyleInfo styleInfo;
        /**
         * Holds ButtonInfo, not the popup bean's ButtonStyleInfo; these buttons carry no countdown
         * or gradient colors.
         */
        @SerializedName("button_style_info_list") private List<ButtonInfo> buttonStyleInfoList;

        public String getId() { return id; }
        public String getOid() { return oid; }
        public int getType() { return type; }
        public String getIconUrl() { return iconUrl; }
        public StyleInfo getContentStyle() { return contentStyle; }
        public StyleInfo getButtonStyle() { return buttonStyle; }
        public int getDuration() { return duration; }
        public int getShouldVibrate() { return shouldVibrate; }
        public String getJumpUrl() { return jumpUrl; }
        public String getExposureId() { return exposureId; }
        public Integer getExposureType() { return exposureType; }
        public int getStatus() { return status; }
        public int getPopupWaitTime() { return popupWaitTime; }
        public Integer getTagNum() { return tagNum; }
        public int getAutoShow() { return autoShow; }
        public int getSpeedLimit() { return speedLimit; }
        public String getUrl() { return url; }
        public String getTitle() { return title; }
        public String getExtraInfo() { return extraInfo; }
        public StyleInfo getStyleInfo() { return styleInfo; }
        public List<ButtonInfo> getButtonStyleInfoList() { return buttonStyleInfoList; }
    }

    /**
     * Shared by content_style, button_style and style_info. Colors stay strings as sent; any of
     * them may be null.
     */
    public static class StyleInfo implements Serializable {
        @SerializedName("text") private String text;
        @SerializedName("text_color") private String textColor;
        @SerializedName("start_color") private String startColor;
        @SerializedName("end_color") private String endColor;
        @SerializedName("background_color") private String backgroundColor;
        @SerializedName("border_color") private String borderColor;

        public String getText() { return text; }
        public String getTextColor() { return textColor; }
        public String getStartColor() { return startColor; }
        public String getEndColor() { return endColor; }
        public String getBackgroundColor() { return backgroundColor; }
        public String getBorderColor() { return borderColor; }
    }

    /**
     * A popup button as the reply sends it. Unlike ButtonStyleInfo, it has no countdown or
     * gradient colors.
     */
    public static class ButtonInfo implements Serializable {
        @SerializedName("text") private String text;
        @SerializedName("text_color") private String textColor;
        @SerializedName("background_color") private String backgroundColor;
        @SerializedName("border_color") private String borderColor;
        @SerializedName("action") private int action;
        @SerializedName("action_url") private String actionUrl;
        @SerializedName("font_size") private int fontSize;
        @SerializedName("font_weight") private int fontWeight;

        public String getText() { return text; }
        public String getTextColor() { return textColor; }
        public String getBackgroundColor() { return backgroundColor; }
        public String getBorderColor() { return borderColor; }
        public int getAction() { return action; }
        public String getActionUrl() { return actionUrl; }
        public int getFontSize() { return fontSize; }
        public int getFontWeight() { return fontWeight; }
    }
}
