/*
 * Gson-bound payload for the interceptEndOff layout, which CustomModelFactory builds from a JSON
 * object. Each public field takes the key in its SerializedName, and keys absent from the JSON
 * leave the field null. The colours and URLs stay raw strings, so any parsing or validation falls
 * to the code that reads them.
 */
package com.didi.sdk.business.view.customview.model;

import com.didi.sdk.business.api.DialogServiceProvider;
import com.didi.sdk.tools.widgets.tag.SmallTag;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 结束行程-反劫持 实体类
 */
public class InterceptCustomModel implements CustomModel, Serializable {
    /**标题**/
    @SerializedName("title")
    public String title;
    /***标题下方的文字**/
    @SerializedName("content")
    public String content;
    /**按钮文字**/
    @SerializedName("button")
    public String button;
    /**按钮额外埋点**/
    @SerializedName("button_click_event")
    public DialogServiceProvider.DialogInfo.TrackEvent clickEvent;
    /**按钮跳转链接**/
    @SerializedName("button_url")
    public String buttonUrl;
    /**按钮颜色**/
    @SerializedName("button_color")
    public String buttonColor;
    /**整体布局背景颜色**/
    @SerializedName("background_color")
    public String backgroundColor;
    /**条幅文案**/
    @SerializedName("small_tag_info")
    public ArrayList<SmallTag> smallTagInfo;
    /**盾牌列表**/
    @SerializedName("conditions")
    public ArrayList<ConditionsModel>conditions;

    /**
     * Also Serializable, since the enclosing model holds a list of these. text and iconUrl stay
     * null when their keys are absent.
     */
    public static class ConditionsModel implements Serializable {
        /**文案**/
        @SerializedName("text")
        public String text;
        /**图标**/
        @SerializedName("icon_url")
        public String iconUrl;
    }
}
