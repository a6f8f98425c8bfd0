package com.didi.sdk.business.core.home.model

import com.google.gson.annotations.SerializedName

/**
 * What the top push-message banner shows.
 */
class HomeCenterDialogModel {
    var title: String? = null

    @SerializedName("sub_title")
    var subTitle: String? = null

    @SerializedName("title_color")
    var titleColor: String? = null

    @SerializedName("bg_color")
    var bgColor: String? = null

    @SerializedName("icon_url")
    var iconUrl: String? = null

    @SerializedName("jump_url")
    var jumpUrl: String? = null

    @SerializedName("jump_type")
    var jumpType: Int? = null

    @SerializedName("show_seconds")
    var showSeconds: Int? = null

    @SerializedName("track_id")
    var trackId: String? = null
}
