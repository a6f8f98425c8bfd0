package com.didi.sdk.business.core.sfc.home.model

import com.didi.sdk.business.view.banner.HhBannerView
import com.didi.sdk.foundation.net.BaseNetResponse

/**
 * The car-pool activities: the banners of the car-pool home.
 */
class SFCActResponse : BaseNetResponse() {
    var data: List<Banner>? = null

    /** A banner: its picture and where a tap goes, an "h5" page or an "applets" link. */
    class Banner : HhBannerView.BannerItemData {
        var type: String? = null
        var url: String? = null
        var image: String? = null

        /**
         * A banner without an image yields a null URL; type and url are not read here.
         */
        override fun getBannerImageUrl(): String? = image
    }
}
