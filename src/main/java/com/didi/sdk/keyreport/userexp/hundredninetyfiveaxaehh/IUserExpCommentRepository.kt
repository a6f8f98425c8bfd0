/*
 * Declares the two asynchronous reads behind experience comments: a page of comments and the
 * comment configuration, each delivered through an RPC callback.
 */
package com.didi.sdk.keyreport.userexp.hundredninetyfiveaxaehh

import com.didi.sdk.keyreport.userexp.entry.ExpCommentConfig
import com.didi.sdk.keyreport.userexp.entry.ExpCommentResult
import com.didichuxing.foundation.rpc.RpcCall.Callback
import java.util.HashMap

interface IUserExpCommentRepository {
    /**
     * The params map is passed to the implementation as is; the result arrives in callBack.
     */
    fun fetchCommentList(params: HashMap<String, Any>,
                         callBack: Callback<ExpCommentResult>)
    /**
     * Shares the calling pattern of fetchCommentList but yields an ExpCommentConfig.
     */
    fun fetchCommentConfig(params: HashMap<String, Any>,
                           callBack: Callback<ExpCommentConfig>)
}
