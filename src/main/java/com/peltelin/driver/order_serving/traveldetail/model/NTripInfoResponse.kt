package com.peltelin.driver.order_serving.traveldetail.model

import com.didi.sdk.foundation.net.BaseNetResponse
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The trip-detail reply; its tip is the notice shown above the trip's details.
 */
class NTripInfoResponse : BaseNetResponse() {

    /**
     * Each field may be null when the reply leaves it out; colors stay strings as sent.
     */
    class Tips : Serializable {
        @SerializedName("tips_text")
        var tipsText: String? = null

        @SerializedName("background_color")
        var backgroundColor: String? = null

        @SerializedName("font_color")
        var fontColor: String? = null

        @SerializedName("tips_icon")
        var tipsIcon: String? = null
    }
}
