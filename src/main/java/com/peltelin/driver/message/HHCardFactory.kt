/*
 * Builds the view holder for each card in the message list from its view type code. createCard
 * inflates the layout for that type and wraps it in the matching card class: text, broadcast,
 * picture or service notice. Every card gets the same ViewHolderCallBack. Any other code gets
 * null, so the caller must handle a missing holder.
 */
package com.peltelin.driver.message

import android.view.LayoutInflater
import android.view.ViewGroup
import com.didi.sdk.business.core.msg.api.hundredninetyfiveaxaehh.Holder
import com.didi.sdk.business.core.msg.api.hundredninetyfiveaxaehh.CardViewType
import com.didi.sdk.business.core.msg.api.hundredninetyfiveaxaehh.ICardFactory
import com.peltelin.driver.R
import com.peltelin.driver.message.card.ImageCard
import com.peltelin.driver.message.card.ServiceNoticeCard
import com.peltelin.driver.message.card.SpeakerCard
import com.peltelin.driver.message.card.TextCard

/**
 * Each layout is inflated with parent but with attachToRoot false, so the view takes parent's
 * layout params without being added to parent.
 */
class HHCardFactory : ICardFactory {
    //创建卡片
    override fun createCard(
        parent: ViewGroup,
        viewType: Int,
        callBack: ICardFactory.ViewHolderCallBack
    ): Holder? {
        // The viewType is one of the message list's CardViewType codes.
        return when (viewType) {
            //文本
            CardViewType.HOLDER_TYPE_TEXT -> TextCard(
                LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.hh_main_msgbox_list_item_text, parent, false), callBack
            )
            //语音
            CardViewType.HOLDER_TYPE_BROADCAST -> SpeakerCard(
                LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.hh_main_msgbox_list_item_speaker, parent, false), callBack
            )
            //图片
            CardViewType.HOLDER_TYPE_PIC -> ImageCard(
                LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.hh_main_msgbox_list_item_image, parent, false), callBack
            )
            //服务消息
            CardViewType.HOLDER_TYPE_SERVICE_NOTICE -> ServiceNoticeCard(
                LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.hh_main_msgbox_list_item_service_notice, parent, false),
                callBack
            )
            else -> null
        }
    }
}
