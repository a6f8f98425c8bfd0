/*
 * Declares a factory that builds a message-card holder for a parent and view-type code, with a
 * callback for unread-count updates.
 */
package com.didi.sdk.business.core.msg.api.hundredninetyfiveaxaehh

import android.view.ViewGroup
import com.didi.sdk.business.core.msg.api.model.UnReadMsgCountChangedMsg

interface ICardFactory {

    fun createCard(parent: ViewGroup, viewType: Int, callBack: ViewHolderCallBack): Holder?


    interface ViewHolderCallBack {
        fun updateMsgCount(msgCount: UnReadMsgCountChangedMsg)
    }
}
