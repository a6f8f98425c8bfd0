package com.didi.sdk.business.core.statedetection.viewbinder.commonblock

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.api.MapServiceProvider
import com.didi.sdk.business.core.statedetection.R
import com.didi.sdk.business.core.statedetection.data.StateDetectHotMapRecommendResponse
import me.drakeet.multitype.ItemViewBinder

/**
 * One recommended place of the hot map card; a tap hands its navigation and position on.
 */
class CommonHotMapRecommendItemViewBinder(
    private val mContext: Context,
    private val callback: (data: MapServiceProvider.NavInfo?, type: Int) -> Unit
) : ItemViewBinder<StateDetectHotMapRecommendResponse.RecommendData.Item, CommonHotMapRecommendItemViewBinder.ViewHolder>() {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The !! makes a layout without these ids fail as soon as the holder is made, not later at
         * bind time.
         */
        val title: TextView = itemView.findViewById(R.id.tvTitle)!!
        val subtitle: TextView = itemView.findViewById(R.id.tvSubtitle)!!
        val divider: View = itemView.findViewById(R.id.divider)!!
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) =
        ViewHolder(inflater.inflate(R.layout.hh_state_detection_item_hotmap_recommend, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, item: StateDetectHotMapRecommendResponse.RecommendData.Item) {
        holder.title.text = item.title
        holder.subtitle.text = item.subtitle
        // Each item decides its own divider.
        holder.divider.visibility = if (item.showDivider) View.VISIBLE else View.GONE
        // The position is read at tap time, not at bind time, so it stays right after items move.
        // The item itself is handed over as the NavInfo.
        holder.itemView.setOnClickListener { callback.invoke(item, getPosition(holder)) }
    }
}
