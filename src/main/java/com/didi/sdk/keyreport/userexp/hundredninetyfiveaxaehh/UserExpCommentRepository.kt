/*
 * Implements IUserExpCommentRepository by forwarding both the comment-list and comment-config
 * reads to the RpcServiceComment passed in at construction. Its own methods keep no state.
 */
package com.didi.sdk.keyreport.userexp.hundredninetyfiveaxaehh

import com.didi.sdk.keyreport.tools.RpcServiceComment
import com.didi.sdk.keyreport.userexp.entry.ExpCommentConfig
import com.didi.sdk.keyreport.userexp.entry.ExpCommentResult
import com.didichuxing.foundation.rpc.RpcCall.Callback
import java.util.HashMap

class UserExpCommentRepository(private val rpcServiceComment: RpcServiceComment) : IUserExpCommentRepository {

    /**
     * The callback gets the result or the failure straight from the service; nothing is cached
     * here.
     */
    override fun fetchCommentList(params: HashMap<String, Any>, callBack: Callback<ExpCommentResult>) {
       rpcServiceComment.fetchCommentList(params, callBack)
    }

    /**
     * Forwards unchanged, like fetchCommentList.
     */
    override fun fetchCommentConfig(params: HashMap<String, Any>, callBack: Callback<ExpCommentConfig>) {
        rpcServiceComment.fetchCommentConfig(params, callBack)
    }
}
