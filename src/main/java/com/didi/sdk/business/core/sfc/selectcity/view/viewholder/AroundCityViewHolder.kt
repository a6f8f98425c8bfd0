/*
 * Shows one city group as a title above a four-column grid of Address cells. The constructor sets
 * up the layout, the spacing and the cell binder once. Each bind only swaps the list and redraws
 * it.
 */
package com.didi.sdk.business.core.sfc.selectcity.view.viewholder

import androidx.recyclerview.widget.GridLayoutManager

import com.didi.sdk.business.core.sfc.R
import com.didi.sdk.business.core.sfc.home.model.Address
import com.didi.sdk.business.core.sfc.databinding.HhSfcLayoutAroundCityViewBinding
import com.didi.sdk.business.core.sfc.selectcity.model.SFCDestCityResponse
import com.didi.sdk.foundation.tools.ResourceUtil
import com.didi.sdk.tools.widgets.recyclerview.decoration.GridSpacingItemDecoration

import me.drakeet.multitype.MultiTypeAdapter

class AroundCityViewHolder(private val binding: HhSfcLayoutAroundCityViewBinding) :
    BaseCityViewHolder(binding.root) {

    private val cityListAdapter = MultiTypeAdapter()


    init {
        // This span count must match the first argument of the spacing decoration, or the gaps
        // will not line up with the columns.
        binding.recyclerView.layoutManager = GridLayoutManager(itemView.context, 4)
        binding.recyclerView.addItemDecoration(
            GridSpacingItemDecoration(
                4,
                ResourceUtil.getDimen(R.dimen._12_dp),
                ResourceUtil.getDimen(R.dimen._10_dp)
            )
        )
        cityListAdapter.register(Address::class.java, AroundCityItemViewHolder())
        binding.recyclerView.adapter = cityListAdapter
    }

    override fun bind(itemData: ItemData?, position: Int) {
        val data = itemData?.data as? SFCDestCityResponse.CityGroup
        binding.title.text = data?.title
        // A missing or non-CityGroup payload gives an empty list and a null title, which clears
        // cells left over from a recycled holder.
        cityListAdapter.items = data?.addresses ?: mutableListOf<Address>()
        cityListAdapter.notifyDataSetChanged()
    }


}
