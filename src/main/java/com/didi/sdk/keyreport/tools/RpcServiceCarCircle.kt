package com.didi.sdk.keyreport.tools

import com.didi.sdk.keyreport.userexp.entry.ExpGreatRequest
import com.didi.sdk.keyreport.userexp.entry.ExpPostCommentEntry
import com.didi.sdk.keyreport.userexp.entry.ExpPostCommentRequest
import com.didichuxing.foundation.rpc.hundredninetyfiveqxhmjkpl.hundredninetyfiveaxaehh_2

/**
 * 车友圈服务（方法名即接口名）。
 */
interface RpcServiceCarCircle {
    fun postExpComment(request: ExpPostCommentRequest, callBack: hundredninetyfiveaxaehh_2<ExpPostCommentEntry>)

    fun addExpGreat(request: ExpGreatRequest, callBack: hundredninetyfiveaxaehh_2<ExpPostCommentEntry>)

    fun delExpGreat(request: ExpGreatRequest, callBack: hundredninetyfiveaxaehh_2<ExpPostCommentEntry>)
}
