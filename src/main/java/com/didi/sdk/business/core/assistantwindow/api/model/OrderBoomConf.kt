package com.didi.sdk.business.core.assistantwindow.api.model

/**
 * Order boom periods (server seconds) and how many seconds before a period it is announced.
 */
data class OrderBoomConf(val diff: Long? = null, val boomRanges: List<BoomRange>? = null) {

    /**
     * Every field is nullable; a missing start or end arrives as null.
     */
    data class BoomRange(val startTime: Long? = null, val endTime: Long? = null)
}
