package com.didi.sdk.business.api;

import androidx.fragment.app.DialogFragment;

import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The dialogs of the business parts: what a dialog shows (DialogInfo, as the back end sends it),
 * the factory that makes its fragment, and the listener of its buttons.
 */
public interface DialogServiceProvider {

    /** Makes the fragment that shows a dialog. */
    interface DialogFactory {
        DialogFragment create(DialogInfo dialogInfo);
    }

    /** Told the action type of the button pressed, with the dialog's info and fragment. */
    interface DialogActionListener {
        void onAction(int actionType, DialogInfo dialogInfo, DialogFragment dialog);
    }

    class DialogInfo implements Serializable {
        /** The bottom sheet (HHDialogFactory). */
        public static final int STYLE_BOTTOM = 0;
        /** The centered notice (HHNoticeDialogFactory). */
        public static final int STYLE_CENTER = 1;

        @SerializedName("style")
        public int style;
        @SerializedName("title")
        public String title;
        @SerializedName("content")
        public String content;
        @SerializedName("highlight_color")
        public String highlightColor;
        @SerializedName("content_gravity")
        public int contentGravity;
        @SerializedName("content_max_line")
        public int contentMaxLineCount;
        /**
         * Gson builds the object through the implicit no-arg constructor, so a JSON reply without
         * "cancelable" keeps this true.
         */
        @SerializedName("cancelable")
        public boolean cancelable = true;
        @SerializedName("button")
        public List<DialogButtonInfo> button;
        @SerializedName("custom_view")
        public CustomView customView;

        public static class DialogButtonInfo implements Serializable {
            @SerializedName("text")
            public String text;
            @SerializedName("is_highlight")
            public boolean is_highlight;
            /** The action type handed to the listener; 2 only closes the dialog. */
            @SerializedName("type")
            public int type;

            public static class Builder {
                /**
                 * build returns this same instance, so a setter called after build changes a
                 * button already built.
                 */
                private final DialogButtonInfo info = new DialogButtonInfo();

                public Builder setText(String text) {
                    info.text = text;
                    return this;
                }

                public Builder setHighlight(boolean highlight) {
                    info.is_highlight = highlight;
                    return this;
                }

                public Builder setActionType(int type) {
                    info.type = type;
                    return this;
                }

                public DialogButtonInfo build() {
                    return info;
                }
            }
        }

        /** An event tracked when the dialog shows or a button is pressed. */
        public static class TrackEvent implements Serializable {
            @SerializedName("event_id")
            public String eventId;
            @SerializedName("params")
            public Map<String, Object> params;
        }

        /** Extra content drawn by InterceptCustomView: its type and data. */
        public static class CustomView implements Serializable {
            /**
             * Integer rather than int, so a missing view_type stays null instead of 0.
             */
            @SerializedName("view_type")
            public Integer viewType;
            /**
             * Kept as raw JSON, since its shape depends on view_type.
             */
            @SerializedName("custom_view_data")
            public JsonElement customViewData;
        }

        public static class Builder {
            /**
             * build returns this same instance, so a setter called after build changes an info
             * already handed out.
             */
            private final DialogInfo info = new DialogInfo();

            public Builder setTitle(String title) {
                info.title = title;
                return this;
            }

            public Builder setContent(String content) {
                info.content = content;
                return this;
            }

            public Builder setCancelable(boolean cancelable) {
                info.cancelable = cancelable;
                return this;
            }

            /**
             * Buttons keep the order they were added in. The list is created on the first add, so
             * a dialog without buttons has a null list.
             */
            public Builder addButton(DialogButtonInfo button) {
                if (info.button == null) {
                    info.button = new ArrayList<>();
                }
                info.button.add(button);
                return this;
            }

            public DialogInfo build() {
                return info;
            }
        }
    }
}
