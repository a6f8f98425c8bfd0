/*
 * Builds the comment repository from an RpcServiceComment client that RpcServiceFactory creates
 * for the host UserInfoProvider2 gives under the eco_map_host key.
 */
package com.didi.sdk.keyreport.userexp

import android.content.Context

import com.didi.sdk.business.api.UserInfoProvider2
import com.didi.sdk.keyreport.RpcServiceFactory
import com.didi.sdk.keyreport.tools.RpcServiceComment
import com.didi.sdk.keyreport.userexp.hundredninetyfiveaxaehh.UserExpCommentRepository

class CommentServiceLocator : UserExpCommentServiceLocator() {
    /**
     * Each call makes a fresh service and repository, so callers that want one shared instance
     * must keep it themselves.
     */
    override fun getCommentServiceLocator(context: Context): UserExpCommentRepository {
        val euExpService = RpcServiceFactory.getCommentRpcService(context,
                RpcServiceComment::class.java,UserInfoProvider2.getInstance().getHost("eco_map_host", "https://eco-map.example/"))
        return UserExpCommentRepository(euExpService)
    }
}
