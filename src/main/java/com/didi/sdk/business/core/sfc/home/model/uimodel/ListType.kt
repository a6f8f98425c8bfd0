package com.didi.sdk.business.core.sfc.home.model.uimodel

import com.didi.sdk.business.view.banner.HhBannerView

/**
 * The rows of the car-pool home list.
 */
sealed class ListType {
    /**
     * banners and rules may be null.
     */
    class Banner(val banners: List<HhBannerView.BannerItemData>?) : ListType()
    class PlatformRules(val rules: List<String>?) : ListType()
}
