package com.didi.sdk.business.core.home.model

import com.didi.sdk.foundation.net.BaseNetResponse
import com.google.gson.annotations.SerializedName

/**
 * The home activities (dGetIndexActs/index); head is the reward list's header row.
 */
class HomeRewardInfo : BaseNetResponse() {
    var data: Data? = null

    class Data {
        var head: Head? = null

        data class Head(
            var title: String? = null,
            @SerializedName("jump_text") var jumpText: String? = null,
            @SerializedName("jump_url") var jumpUrl: String? = null
        )
    }
}
