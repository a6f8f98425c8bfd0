/*
 * Renders a hot map recommendation card whose cards appear in a nested RecyclerView. Binding an
 * item with at least one card records a show event, fills the header image and title, and wires
 * the view more link to record a click and open the hot map. The cards are then copied into the
 * shared items list and handed to a nested adapter, whose item binder forwards each card's nav
 * info and type to the constructor callback.
 */
package com.didi.sdk.business.core.statedetection.viewbinder.commonblock

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.api.MapServiceProvider
import com.didi.sdk.business.core.hotmap.api.HotMapApi
import com.didi.sdk.business.core.statedetection.StateDetectionTrack
import com.didi.sdk.business.core.statedetection.data.StateDetectHotMapRecommendResponse
import com.didi.sdk.business.core.statedetection.databinding.HhStateDetectionItemCommonHotmapRecommendCardLayoutBinding
import com.didi.sdk.tools.widgets.recyclerview.KfLinearLayoutManager
import me.drakeet.multitype.ItemViewBinder
import me.drakeet.multitype.MultiTypeAdapter

class CommonHotMapRecommendViewBinder(
    private val mContext: Context,
    private val callback: (data: MapServiceProvider.NavInfo?, type: Int) -> Unit
) : ItemViewBinder<StateDetectHotMapRecommendResponse.RecommendData, CommonHotMapRecommendViewBinder.ViewHolder>() {

    class ViewHolder(val binding: HhStateDetectionItemCommonHotmapRecommendCardLayoutBinding)
        : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding = HhStateDetectionItemCommonHotmapRecommendCardLayoutBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    /**
     * The list and adapter are fields of the binder rather than of a holder, so every bound card
     * view shares them, and each bind replaces their contents.
     */
    private val items  = ArrayList<Any>()
    private val multiTypeAdapter: MultiTypeAdapter = MultiTypeAdapter()

    override fun onBindViewHolder(holder: ViewHolder, item: StateDetectHotMapRecommendResponse.RecommendData) {
        // A null or empty cards list skips all binding, so a recycled holder keeps whatever it
        // showed before.
        item.cards?.takeIf { it.isNotEmpty() }?.let {
            StateDetectionTrack.HotMapRecommend.tracker.trackShow()
            // The item binder is registered again on every bind, and its lambda only passes the
            // card's info and type through to callback.
            multiTypeAdapter.register(StateDetectHotMapRecommendResponse.RecommendData.Item::class.java,
                CommonHotMapRecommendItemViewBinder(mContext) { info, type ->
                    callback.invoke(info, type)
                })
            with(holder.binding) {
                ivHeadIcon.load(item.imageUrl)
                tvTitle.text = item.title
                viewMore.setOnClickListener {
                    StateDetectionTrack.HotMapRecommend.tracker.trackClick()
                    HotMapApi.getInstance().openHotMap(mContext)
                }
                rvCards.layoutManager = KfLinearLayoutManager(mContext)
                rvCards.isFocusableInTouchMode = false
                rvCards.adapter = multiTypeAdapter
                items.clear()
                // Every card except the last one shows a divider
                item.cards?.forEachIndexed { index, card ->
                    card.showDivider = index != it.lastIndex
                }
                // Example: with three cards, indexes 0 and 1 get a divider and index 2 does not,
                // before all three are copied into items.
                items.addAll(it)
                multiTypeAdapter.items = items
                multiTypeAdapter.notifyDataSetChanged()
            }
        }
    }

}
