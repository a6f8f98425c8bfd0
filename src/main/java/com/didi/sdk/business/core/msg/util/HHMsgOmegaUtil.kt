/*
 * Sends a message-card exposure event to OmegaTracker under a prefixed event id. It adds the page
 * and statistics fields only when they are present.
 */
package com.didi.sdk.business.core.msg.util

import com.didi.sdk.business.api.OmegaTracker

import kotlin.jvm.JvmStatic

internal object HHMsgOmegaUtil {
    private val EVENT_ID_PREFIX = "hh_"

    /**
     * 消息卡片事件埋点
     *
     * @param page 页面
     * @param statisticsContent 统计内容
     */
    @JvmStatic
    fun trackMsgItemSw(page: String?, statisticsContent: String?) {
        val map: MutableMap<String, String> = HashMap()
        // Null arguments are left out of the map instead of being stored under their keys.
        if (page != null) map["page"] = page
        if (statisticsContent != null) map["statistics_content"] = statisticsContent
        OmegaTracker.getInstance().trackEvent(EVENT_ID_PREFIX + "msg_item_sw", map)
    }
}
