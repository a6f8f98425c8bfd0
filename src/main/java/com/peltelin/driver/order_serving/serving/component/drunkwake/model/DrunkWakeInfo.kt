package com.peltelin.driver.order_serving.serving.component.drunkwake.model

import com.didi.sdk.foundation.net.BaseNetResponse
import com.google.gson.annotations.SerializedName

/**
 * The drunk-passenger wake reminder of an order: the card's text, its button and the page it opens.
 */
class DrunkWakeInfo : BaseNetResponse() {
    /**
     * Null when the reply carries no data; the text, button text and URL inside may each be null
     * too.
     */
    @SerializedName("data")
    var data: Data? = null

    class Data {
        @SerializedName("content")
        var content: String? = null

        @SerializedName("button_text")
        var buttonText: String? = null

        @SerializedName("jump_url")
        var jumpUrl: String? = null
    }
}
