package com.didi.sdk.keyreport.unity.fromserver

import com.didi.sdk.foundation.net.BaseNetResponse

/**
 * 事件投票详情的应答。
 */
class EventVoteDetail : BaseNetResponse() {
    var data: Map<String, Any?>? = null
}
