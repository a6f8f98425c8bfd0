package com.didi.sdk.business.api.interfaces

/**
 * 未读消息通知
 */
interface IOnTravelIMListener {
    /**
     * 未读消息的数量
     */
    fun onUnreadCountChanged(count: Int)
}
