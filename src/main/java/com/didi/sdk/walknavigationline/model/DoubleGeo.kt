package com.didi.sdk.walknavigationline.model

/**
 * 步行导航中的经纬度点。
 */
data class DoubleGeo(val lat: Double, val lng: Double)
