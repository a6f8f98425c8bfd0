package com.didi.sdk.keyreport.userexp.hundredninetyfiveaxaehh

import com.didi.sdk.keyreport.unity.fromserver.EventVoteDetail
import com.didichuxing.foundation.rpc.hundredninetyfiveqxhmjkpl.hundredninetyfiveaxaehh_2
import java.util.HashMap

interface IUserEXPRepository {
    /**
     * The vote detail is delivered asynchronously to the callback instead of being returned.
     */
    fun fetchEventVoteDetail(params: HashMap<String, Any>,
                             callBack: hundredninetyfiveaxaehh_2<EventVoteDetail>)
}
