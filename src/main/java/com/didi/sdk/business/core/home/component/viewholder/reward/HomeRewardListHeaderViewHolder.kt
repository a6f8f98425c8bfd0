/*
 * Shows the header row of the home reward list: a title, plus a link text that opens a page. bind
 * checks the row type and passes the Head data to refresh, which caches it in _data and fills the
 * views. onClick later reads the cached jumpUrl, so a click before any successful bind does
 * nothing.
 */
package com.didi.sdk.business.core.home.component.viewholder.reward

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.didi.sdk.business.api.BusinessConfig
import com.didi.sdk.business.api.BusinessLogger
import com.didi.sdk.business.api.RouterManager
import com.didi.sdk.business.core.home.R
import com.didi.sdk.business.core.home.HHHomeListAdapter
import com.didi.sdk.business.core.home.api.HomeItemViewType
import com.didi.sdk.business.core.home.model.HomeRewardInfo
import com.didi.sdk.business.core.home.util.JumpUrlBuilder
import com.didi.sdk.business.core.home.util.HomeTrack
import com.didi.sdk.tools.utils.StringUtils
import com.didi.sdk.tools.widgets.KfTextView

/**
 * 首页奖励金额列表介绍栏
 */
class HomeRewardListHeaderViewHolder constructor(itemView: View) : HHHomeListAdapter.AbsViewHolder(itemView), View.OnClickListener {
    companion object {
        fun build(layoutInflater: LayoutInflater, root: ViewGroup?): HomeRewardListHeaderViewHolder {
            return HomeRewardListHeaderViewHolder(layoutInflater.inflate(LAYOUT_ID, root, false))
        }

        private val LAYOUT_ID = R.layout.hh_home_layout_reward_list_header
    }

    private val mTitleTv = itemView.findViewById<KfTextView>(R.id.tv_title)
    /**
     * The holder itself is the link view's click listener, so taps on it reach onClick.
     */
    private val mAllTv = itemView.findViewById<KfTextView>(R.id.tv_all).apply {
        setOnClickListener(this@HomeRewardListHeaderViewHolder)
    }
    private var _data: HomeRewardInfo.Data.Head? = null

    override fun bind(itemData: HomeItemViewType.ItemData, position: Int) {
        if (itemData.type == HomeItemViewType.ItemViewType.TYPE_REWARD_LIST_HEADER) {
            // The cast is unchecked: a row of this type that carries other data throws
            // ClassCastException in any build.
            refresh(itemData.data as HomeRewardInfo.Data.Head)
        } else {
            val descr =
                    "The type(${itemData.type}) mismatch, expect type is ${HomeItemViewType.ItemViewType.TYPE_REWARD_LIST_HEADER}"
            if (BusinessConfig.getInstance().isDebug) {
                throw IllegalStateException(descr)
            }
            // Release builds only log the mismatch and keep showing whatever was bound before.
            BusinessLogger.getInstance().log(descr)
        }
    }

    /**
     * 刷新显示的数据对象
     */
    private fun refresh(data: HomeRewardInfo.Data.Head) {
        // A Head equal to the cached one, as judged by its equals, leaves the views untouched.
        // Because _data is replaced only past this check, onClick always uses the last distinct
        // data shown.
        if (data == _data) return

        _data = data
        mTitleTv.text = data.title
        mAllTv.text = data.jumpText ?: ""
        val jumpUrl = data.jumpUrl
        // The trailing arrow icon appears only when jumpUrl is non-null and non-empty, and the
        // fun-order style flag picks which drawable is used. A null jumpText shows as empty text.
        if (jumpUrl != null && !StringUtils.isEmpty(jumpUrl)) {
            if (BusinessConfig.getInstance().isFunOrderStyle) {
                mAllTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.hh_home_ic_fun_order_reward_more,0)
            } else {
                mAllTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.hh_home_ic_home_reward_more, 0)
            }
        } else {
            // 如果当前没有跳转链接
            mAllTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        }
    }

    override fun onClick(v: View) {
        // A null _data or a null jumpUrl ends the click here, with no navigation and no tracking.
        val url = _data?.jumpUrl ?: return
        val builder = JumpUrlBuilder(url).apply {
            // 设置页面的来源
            addParam("fr", "1")
        }
        // The URL, with the fr=1 source parameter added, is opened through the router before the
        // click is tracked.
        RouterManager.getInstance().open(itemView.context, builder.build())
        HomeTrack.track()
    }
}
