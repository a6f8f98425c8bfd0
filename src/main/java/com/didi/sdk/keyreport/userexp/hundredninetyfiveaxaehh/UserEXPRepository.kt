/*
 * Implements IUserEXPRepository by sending each request straight to the RpcServiceEventVote given
 * at construction.
 */
package com.didi.sdk.keyreport.userexp.hundredninetyfiveaxaehh

import com.didi.sdk.keyreport.tools.RpcServiceEventVote
import com.didi.sdk.keyreport.unity.fromserver.EventVoteDetail
import com.didichuxing.foundation.rpc.RpcCall.Callback
import java.util.HashMap

class UserEXPRepository(private val rpcServiceEventVote: RpcServiceEventVote) : IUserEXPRepository {

    /**
     * Keeps no state and does no checks: params and callBack go to the service call untouched.
     */
    override fun fetchEventVoteDetail(params: HashMap<String, Any>, callBack: Callback<EventVoteDetail>) {
        rpcServiceEventVote.fetchEventVoteDetail(params, callBack)
    }

}
