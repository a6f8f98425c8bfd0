/*
 * Declares a single asynchronous lookup that turns a parameter map into an EventVoteDetail,
 * delivered through an RPC callback.
 */
package com.didi.sdk.keyreport.userexp.hundredninetyfiveaxaehh

import com.didi.sdk.keyreport.unity.fromserver.EventVoteDetail
import com.didichuxing.foundation.rpc.RpcCall.Callback
import java.util.HashMap

interface IUserEXPRepository {
    /**
     * Gives its result only through callBack, not as a return value.
     */
    fun fetchEventVoteDetail(params: HashMap<String, Any>,
                             callBack: Callback<EventVoteDetail>)
}
