package com.peltelin.driver.message

import android.view.LayoutInflater
import android.view.ViewGroup
import com.didi.sdk.business.core.msg.api.hundredninetyfiveaxaehh.Holder
import com.didi.sdk.business.core.msg.api.config.ICardFactory
import com.peltelin.driver.R
import com.peltelin.driver.message.card.ImageCard
import com.peltelin.driver.message.card.ServiceNoticeCard
import com.peltelin.driver.message.card.SpeakerCard
import com.peltelin.driver.message.card.TextCard

/**
 * Each card is inflated with attachToRoot false, so the list attaches the view itself.
 */
class HHCardFactory : ICardFactory {
    //创建卡片
    override fun createCard(
        parent: ViewGroup,
        viewType: Int,
        callBack: ICardFactory.ViewHolderCallBack
    ): Holder? {
        // The viewType must match the codes used by the message list: 0 text, 1 speaker, 2 image,
        // 3 service notice.
        return when (viewType) {
            //文本
            0 -> TextCard(
                LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.hh_main_msgbox_list_item_text, parent, false), callBack
            )
            //语音
            1 -> SpeakerCard(
                LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.hh_main_msgbox_list_item_speaker, parent, false), callBack
            )
            //图片
            2 -> ImageCard(
                LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.hh_main_msgbox_list_item_image, parent, false), callBack
            )
            //服务消息
            3 -> ServiceNoticeCard(
                LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.hh_main_msgbox_list_item_service_notice, parent, false),
                callBack
            )
            else -> null
        }
    }
}
