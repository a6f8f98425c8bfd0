package com.didi.sdk.business.core.carstatus.api.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * An intercept the server sends for the order: its type, the content the dialog shows, the content
 * to show after a "next" click, and the dialog's buttons.
 */
class InterceptModel : Serializable {
    @SerializedName("type")
    var type: Int = 0

    @SerializedName("title")
    var title: String? = null

    @SerializedName("content")
    var content: String? = null

    @SerializedName("next_content")
    var nextContent: String? = null

    @SerializedName("buttons")
    var buttons: List<Button>? = null

    fun nextContent(): String? = nextContent

    /**
     * Setting new content drops nextContent, so a "next" content is used once per update.
     */
    fun updateContent(content: String?) {
        this.content = content
        nextContent = null
    }

    class Button : Serializable {
        @SerializedName("text")
        var text: String? = null

        /**
         * Stays 0 when the server leaves click_type out.
         */
        @SerializedName("click_type")
        var clickType: Int = 0
    }
}
