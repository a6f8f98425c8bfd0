package com.didi.sdk.keyreport.tools

import com.didi.sdk.keyreport.unity.fromserver.EventVoteDetail
import com.didichuxing.foundation.rpc.hundredninetyfiveqxhmjkpl.hundredninetyfiveaxaehh_2
import java.util.HashMap

/**
 * 事件投票服务（方法名即接口名）。
 */
interface RpcServiceEventVote {
    fun fetchEventVoteDetail(params: HashMap<String, Any>, callBack: hundredninetyfiveaxaehh_2<EventVoteDetail>)
}
