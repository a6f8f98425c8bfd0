/*
 * Shows a header row's title from a CityHeader.Item payload.
 */
package com.didi.sdk.business.core.sfc.selectcity.view.viewholder

import com.didi.sdk.business.core.sfc.databinding.HhSfcLayoutCityHeaderViewBinding
import com.didi.sdk.business.core.sfc.selectcity.model.CityHeader

class CityHeaderViewHolder(private val binding: HhSfcLayoutCityHeaderViewBinding) :
    BaseCityViewHolder(binding.root) {

    override fun bind(itemData: BaseCityViewHolder.ItemData?, position: Int) {
        // A null item, or a payload of another type, casts to null and leaves the title blank.
        val item = itemData?.data as? CityHeader.Item
        binding.title.text = item?.title
    }
}
