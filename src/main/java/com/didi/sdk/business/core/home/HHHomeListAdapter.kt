package com.didi.sdk.business.core.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.core.home.api.HomeItemViewType
import com.didi.sdk.business.core.home.api.HomeItemViewType.ItemViewType.Companion.TYPE_PLATFORM_RULES
import com.didi.sdk.business.core.home.api.HomeItemViewType.ItemViewType.Companion.TYPE_REWARD_LIST_HEADER
import com.didi.sdk.business.core.home.component.viewholder.protocol.HomePlatformRulesViewHolder
import com.didi.sdk.business.core.home.component.viewholder.reward.HomeRewardListHeaderViewHolder

/**
 * The home list: one row per item, made by the holder of the item's view type.
 */
class HHHomeListAdapter : RecyclerView.Adapter<HHHomeListAdapter.AbsViewHolder>() {

    private val items = ArrayList<HomeItemViewType.ItemData>()

    /** A row of the list: its view type and the data that its holder binds. */
    class Item(override val type: Int, override val data: Any?) : HomeItemViewType.ItemData

    abstract class AbsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        abstract fun bind(itemData: HomeItemViewType.ItemData, position: Int)
    }

    /**
     * Replaces every row. The given list's items are copied in, so later changes to that list
     * don't show.
     */
    fun setItems(list: List<HomeItemViewType.ItemData>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int = items[position].type

    /**
     * Each view type needs a case here; an item of any other type makes row creation throw.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AbsViewHolder = when (viewType) {
        TYPE_REWARD_LIST_HEADER -> HomeRewardListHeaderViewHolder.build(LayoutInflater.from(parent.context), parent)
        TYPE_PLATFORM_RULES -> HomePlatformRulesViewHolder.build(parent)
        else -> throw IllegalArgumentException("no row for view type $viewType")
    }

    override fun onBindViewHolder(holder: AbsViewHolder, position: Int) {
        holder.bind(items[position], position)
    }

    override fun getItemCount(): Int = items.size
}
