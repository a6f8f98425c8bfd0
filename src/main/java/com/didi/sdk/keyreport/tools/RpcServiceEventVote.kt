package com.didi.sdk.keyreport.tools

import com.didi.sdk.keyreport.unity.fromserver.EventVoteDetail
import com.didichuxing.foundation.rpc.RpcCall.Callback
import java.util.HashMap

/**
 * 事件投票服务（方法名即接口名）。
 */
interface RpcServiceEventVote {
    fun fetchEventVoteDetail(params: HashMap<String, Any>, callBack: Callback<EventVoteDetail>)
}
