package com.didi.sdk.business.core.statedetection.data

/**
 * The cyborg (assisted) orders offered while the driver is blocked.
 */
data class CyborgOrder(val count: Int = 0, val text: String? = null)

/**
 * What the detection page shows beside the result: the cyborg orders and the hot map recommendation.
 */
data class StatusResult(val cyborgOrder: CyborgOrder? = null,
                        val hotMapRecommend: StateDetectHotMapRecommendResponse.RecommendData? = null)
