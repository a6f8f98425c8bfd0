package com.didi.sdk.business.core.home.model

import com.didi.sdk.foundation.net.BaseNetResponse
import com.google.gson.annotations.SerializedName

/**
 * The home resource popup (dIndexPopup/index).
 */
class HomeAdResponse : BaseNetResponse() {
    var data: Data? = null

    class Data {
        @SerializedName("home_banner")
        var homeBanner: List<HomeBannerResponse.Data>? = null
    }
}
