package com.didi.sdk.business.core.msg.api.model

/**
 * A card's report that the number of unread messages changed.
 */
class UnReadMsgCountChangedMsg(val unreadCount: Int)
