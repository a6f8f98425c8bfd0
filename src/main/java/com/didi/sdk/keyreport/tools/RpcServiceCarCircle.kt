package com.didi.sdk.keyreport.tools

import com.didi.sdk.keyreport.userexp.entry.ExpGreatRequest
import com.didi.sdk.keyreport.userexp.entry.ExpPostCommentEntry
import com.didi.sdk.keyreport.userexp.entry.ExpPostCommentRequest
import com.didichuxing.foundation.rpc.RpcCall.Callback

/**
 * 车友圈服务（方法名即接口名）。
 */
interface RpcServiceCarCircle {
    fun postExpComment(request: ExpPostCommentRequest, callBack: Callback<ExpPostCommentEntry>)

    fun addExpGreat(request: ExpGreatRequest, callBack: Callback<ExpPostCommentEntry>)

    fun delExpGreat(request: ExpGreatRequest, callBack: Callback<ExpPostCommentEntry>)
}
