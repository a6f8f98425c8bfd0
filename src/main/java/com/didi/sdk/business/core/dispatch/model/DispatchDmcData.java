package com.didi.sdk.business.core.dispatch.model;

import com.didi.sdk.business.api.DialogServiceProvider;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The dispatch DMC message: a hook (a dialog to show, as JSON text) and an envelope pop.
 */
public class DispatchDmcData implements Serializable {

    /**
     * The message's payload; a part missing from the message reads as null.
     */
    public static class Data implements Serializable {
        /**
         * JSON text rather than an object; parse it as ExceptionInfo to get the dialog.
         */
        @SerializedName("hook_info")
        private String hookInfo;
        @SerializedName("pop_info")
        private PopInfo popInfo;

        public String getHookInfo() {
            return hookInfo;
        }

        public PopInfo getPopInfo() {
            return popInfo;
        }
    }

    /** What the hook text holds. */
    public static class ExceptionInfo implements Serializable {
        @SerializedName("dialog_info")
        private DialogServiceProvider.DialogInfo dialogInfo;

        public DialogServiceProvider.DialogInfo getDialogInfo() {
            return dialogInfo;
        }
    }

    /** The envelope: a title and its text. */
    public static class PopInfo implements Serializable {
        /**
         * Null when the message leaves the field out.
         */
        @SerializedName("title")
        private String title;
        @SerializedName("content")
        private String content;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }
    }
}
