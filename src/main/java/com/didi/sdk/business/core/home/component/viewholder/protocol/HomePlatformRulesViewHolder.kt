/*
 * Binds home list rows of the platform-rules type to a HomePlatformRulesView. build creates that
 * view from the parent's context, and the constructor keeps it as the typed view. bind then hands
 * each matching row's ServInfo to it.
 */
package com.didi.sdk.business.core.home.component.viewholder.protocol

import android.view.View
import android.view.ViewGroup

import com.didi.sdk.business.api.BusinessConfig
import com.didi.sdk.business.core.home.HHHomeListAdapter
import com.didi.sdk.business.core.home.api.HomeItemViewType
import com.didi.sdk.business.core.home.component.widgets.protocol.HomePlatformRulesView
import com.didi.sdk.business.core.home.model.HomePageInfo

class HomePlatformRulesViewHolder(itemView: View) : HHHomeListAdapter.AbsViewHolder(itemView) {
    /**
     * The cast fails at construction unless itemView is a HomePlatformRulesView, which build
     * always supplies.
     */
    private val _view: HomePlatformRulesView = itemView as HomePlatformRulesView

    companion object {
        fun build(root: ViewGroup): HomePlatformRulesViewHolder {
            return HomePlatformRulesViewHolder(HomePlatformRulesView(root.context))
        }
    }

    override fun bind(itemData: HomeItemViewType.ItemData, position: Int) {
        // Platform rules rows must carry ServInfo; a mismatch throws only in debug builds and is
        // otherwise skipped, leaving the previous content shown.
        if (itemData.type == HomeItemViewType.ItemViewType.TYPE_PLATFORM_RULES && itemData.data is HomePageInfo.ServInfo) {
            _view.setServInfo(itemData.data as HomePageInfo.ServInfo)
        } else {
            // The message is built on every mismatch but is used only by the debug throw, so
            // release builds drop it without a trace.
            val desc = "The type(${itemData.type}) mismatch, expect type is ${HomeItemViewType.ItemViewType.TYPE_PLATFORM_RULES}"

            if (BusinessConfig.getInstance().isDebug) {
                throw IllegalStateException(desc)
            }
        }
    }
}
