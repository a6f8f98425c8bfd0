package com.didi.sdk.tools.widgets.tag

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A small tag as the back end sends it.
 */
open class SmallTag : ITag, Serializable {
    @SerializedName("text")
    var text: String? = null
    @SerializedName("text_color")
    var textColor: String? = null
    @SerializedName("bg_colors")
    var bgColors: Array<String>? = null
    @SerializedName("icon_url")
    var iconUrl: String? = null

    override fun optBackgroundColors() = bgColors

    override fun optText() = text

    override fun optTextColor() = textColor

    override fun optIconUrl() = iconUrl
}
