package com.didi.sdk.business.core.statedetection.data

import com.didi.sdk.business.api.MapServiceProvider
import com.didi.sdk.foundation.net.BaseNetResponse

/**
 * The reply with the hot map's recommended places.
 */
class StateDetectHotMapRecommendResponse : BaseNetResponse() {
    private var data: RecommendData? = null

    fun getData() = data

    class RecommendData(val cards: List<Item>? = null, val imageUrl: String? = null, val title: String? = null) {
        /** A recommended place to wait for orders; its navigation is the place itself. */
        class Item(val title: String? = null, val subtitle: String? = null, val lat: Double = 0.0, val lng: Double = 0.0) :
                MapServiceProvider.NavInfo {
            @Transient
            var showDivider: Boolean = false
        }
    }
}
