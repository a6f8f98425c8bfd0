package com.didi.sdk.business.core.home.model

import com.google.gson.annotations.SerializedName

/**
 * A resource-position banner item.
 */
class HomeBannerResponse {
    class Data {
        var title: String? = null
        var image: String? = null
        var url: String? = null

        @SerializedName("source_text")
        var sourceText: String? = null

        /** The ad-tracking URLs pinged when the item shows. */
        var tracks: ArrayList<String>? = null
    }
}
