/*
 * Implements IUserExpCarCircleRepository as a thin pass-through to the RpcServiceCarCircle given
 * at construction. Posting a comment, adding a like and removing a like each forward their request
 * object and callback unchanged. All three results come back as ExpPostCommentEntry.
 */
package com.didi.sdk.keyreport.userexp.hundredninetyfiveaxaehh

import com.didi.sdk.keyreport.tools.RpcServiceCarCircle
import com.didi.sdk.keyreport.userexp.entry.ExpGreatRequest
import com.didi.sdk.keyreport.userexp.entry.ExpPostCommentEntry
import com.didi.sdk.keyreport.userexp.entry.ExpPostCommentRequest
import com.didichuxing.foundation.rpc.RpcCall.Callback

class UserExpCarCircleRepository(private val rpcServiceCarCircle: RpcServiceCarCircle) : IUserExpCarCircleRepository {

    override fun postExpComment(request: ExpPostCommentRequest, callBack: Callback<ExpPostCommentEntry>) {
        rpcServiceCarCircle.postExpComment(request, callBack)
    }

    /**
     * addExpGreat and delExpGreat take the same ExpGreatRequest type and differ only in the
     * service method they call.
     */
    override fun addExpGreat(request: ExpGreatRequest, callBack: Callback<ExpPostCommentEntry>) {
        rpcServiceCarCircle.addExpGreat(request, callBack)
    }

    override fun delExpGreat(request: ExpGreatRequest, callBack: Callback<ExpPostCommentEntry>) {
        rpcServiceCarCircle.delExpGreat(request, callBack)
    }

}
