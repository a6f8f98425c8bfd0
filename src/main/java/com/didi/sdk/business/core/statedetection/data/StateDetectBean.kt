package com.didi.sdk.business.core.statedetection.data

import com.didi.sdk.business.api.MapServiceProvider

/**
 * A detection result: the blocks that stop the driver taking orders (strong) and the hints (weak).
 */
data class StateDetectBean(
        val status: Int = 0,
        val detectId: String? = null,
        val type: Int = 0,
        val strongInfo: List<StrongInfo>? = null,
        val level: Int = 0,
        val extra: String? = null,
        val weakInfo: List<WeakInfo>? = null,
        val flag: Int = 0
) {
    /** A block: its code and type, texts, time (ms) and button. */
    data class StrongInfo(val code: Int = 0, val type: Int = 0, val title: String? = null, val subtitle: String? = null,
                          val time: Long = 0, val button: Button? = null)

    data class Button(val text: String? = null, val url: String? = null)

    /** A hint, with the driver features it offers to change. */
    data class WeakInfo(val type: Int = 0, val title: String? = null, val features: List<DriverFeature>? = null) {
        data class DriverFeature(val key: String? = null, val value: Int = 0)
    }
}

/**
 * The cyborg (assisted) orders offered while the driver is blocked.
 */
data class CyborgOrder(val count: Int = 0, val text: String? = null)

/**
 * What the detection page shows beside the result: the cyborg orders and the hot map recommendation.
 */
data class StatusResult(val cyborgOrder: CyborgOrder? = null,
                        val hotMapRecommend: StateDetectHotMapRecommendResponse.RecommendData? = null)

class StateDetectCyborgOrderResponse : com.didi.sdk.foundation.net.BaseNetResponse() {
    private var data: CyborgOrder? = null

    fun getData() = data
}

class StateDetectHotMapRecommendResponse : com.didi.sdk.foundation.net.BaseNetResponse() {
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
