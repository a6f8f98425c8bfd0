package com.didi.sdk.business.core.msg.api.model

/**
 * A card's notice that the unread message count changed.
 */
class UnReadMsgCountChangedMsg
