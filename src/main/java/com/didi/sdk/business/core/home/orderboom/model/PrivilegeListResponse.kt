package com.didi.sdk.business.core.home.orderboom.model

import com.didi.sdk.business.core.carstatus.api.boom.model.TagInfo
import com.didi.sdk.foundation.net.BaseNetResponse
import com.google.gson.annotations.SerializedName

/**
 * The driver's order-boom privileges (dGetPrivilegeList).
 */
class PrivilegeListResponse : BaseNetResponse() {
    var data: PrivilegeData? = null

    class PrivilegeData {
        var children: List<PrivilegeChildItem>? = null

        class PrivilegeChildItem {
            var title: String? = null

            @SerializedName("icon_url")
            var iconUrl: String? = null

            @SerializedName("sub_title")
            var subTitle: String? = null

            @SerializedName("jump_url")
            var jumpUrl: String? = null
            var tags: List<TagInfo>? = null
            var tips: List<String>? = null
        }
    }
}
