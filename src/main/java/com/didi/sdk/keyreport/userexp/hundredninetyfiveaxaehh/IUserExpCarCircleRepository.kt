package com.didi.sdk.keyreport.userexp.hundredninetyfiveaxaehh

import com.didi.sdk.keyreport.userexp.entry.ExpGreatRequest
import com.didi.sdk.keyreport.userexp.entry.ExpPostCommentEntry
import com.didi.sdk.keyreport.userexp.entry.ExpPostCommentRequest
import com.didichuxing.foundation.rpc.RpcCall.Callback

interface IUserExpCarCircleRepository {
    fun postExpComment(request: ExpPostCommentRequest, callBack: Callback<ExpPostCommentEntry>)

    fun addExpGreat(request: ExpGreatRequest, callBack: Callback<ExpPostCommentEntry>)

    fun delExpGreat(request: ExpGreatRequest, callBack: Callback<ExpPostCommentEntry>)
}
