package com.peltelin.driver.message.card

import android.view.View
import com.didi.sdk.business.core.msg.api.hundredninetyfiveaxaehh.Holder
import com.didi.sdk.business.core.msg.api.hundredninetyfiveaxaehh.ICardFactory

/**
 * The message box's card of this message kind, over its list-item layout.
 */
class ServiceNoticeCard(itemView: View, callBack: ICardFactory.ViewHolderCallBack) : Holder(itemView)
