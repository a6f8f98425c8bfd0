package com.didi.sdk.keyreport.tools

import com.didi.sdk.keyreport.userexp.entry.ExpCommentConfig
import com.didi.sdk.keyreport.userexp.entry.ExpCommentResult
import com.didichuxing.foundation.rpc.RpcCall.Callback
import java.util.HashMap

/**
 * 体验报告评论服务（方法名即接口名）。
 */
interface RpcServiceComment {
    fun fetchCommentList(params: HashMap<String, Any>, callBack: Callback<ExpCommentResult>)

    fun fetchCommentConfig(params: HashMap<String, Any>, callBack: Callback<ExpCommentConfig>)
}
