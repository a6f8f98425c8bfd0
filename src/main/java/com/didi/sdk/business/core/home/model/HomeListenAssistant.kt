package com.didi.sdk.business.core.home.model

import com.didi.sdk.foundation.net.BaseNetResponse
import com.google.gson.annotations.SerializedName

/**
 * The listen-order guide (dGetActivityInfo), with the feature buttons the driver can switch.
 */
class HomeListenAssistant : BaseNetResponse() {
    var data: Data? = null

    class Data {
        var buttons: List<ButtonStatusInfo>? = null
    }

    class ButtonStatusInfo {
        @SerializedName("feature")
        var feature: String? = null
        var status: Int = 0
    }
}
